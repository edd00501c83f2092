// Stand-in for the SDK's Dagger module for structured event logger: provides working stand-in objects.
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public class StructuredEventLoggerModule {
    @Provides
    public ObservabilityDataStructuredEventLogger provideObservabilityDataStructuredEventLogger$jvmcore_modules_logging(BatchDispatcher<ObservabilityData> batchDispatcher, BatchDispatcher<ObservabilityData> batchDispatcher2, Clock clock, BaseSearchIndicesProvider baseSearchIndicesProvider, SqliteFeatureFlagRepository sqliteFeatureFlagRepository) {
        return new ObservabilityDataStructuredEventLogger();
    }
}
