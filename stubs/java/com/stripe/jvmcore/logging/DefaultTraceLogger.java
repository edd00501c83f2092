// Stand-in for the SDK's trace logger: it takes the dispatchers traces would be sent through and sends nothing.
package com.stripe.jvmcore.logging;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.time.Clock;
import javax.inject.Inject;

public class DefaultTraceLogger implements TraceLogger {
    @Inject
    public DefaultTraceLogger(
            BatchDispatcher<ProxySpanPb> gatorDispatcher,
            BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb> clientLoggerDispatcher,
            Clock clock,
            SqliteFeatureFlagRepository featureFlags) {
    }
}
