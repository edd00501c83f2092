// Stand-in for the SDK's metric logger: it takes the dispatchers metrics would be sent through and sends nothing.
package com.stripe.jvmcore.logging;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;
import javax.inject.Inject;

public class DefaultMetricLogger implements MetricLogger {
    @Inject
    public DefaultMetricLogger(
            BatchDispatcher<ProxyEventPb> gatorDispatcher,
            BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> clientLoggerDispatcher,
            Clock clock,
            SqliteFeatureFlagRepository featureFlags) {
    }
}
