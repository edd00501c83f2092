// Stand-in for the SDK's metric logger: holds the dispatchers metrics are sent through.
package com.stripe.jvmcore.logging;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;
import javax.inject.Inject;

public class DefaultMetricLogger implements MetricLogger {
    final BatchDispatcher<ProxyEventPb> gatorDispatcher;
    final BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> clientLoggerDispatcher;
    final Clock clock;

    @Inject
    public DefaultMetricLogger(
            BatchDispatcher<ProxyEventPb> gatorDispatcher,
            BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> clientLoggerDispatcher,
            Clock clock,
            SqliteFeatureFlagRepository featureFlags) {
        this.gatorDispatcher = gatorDispatcher;
        this.clientLoggerDispatcher = clientLoggerDispatcher;
        this.clock = clock;
    }
}
