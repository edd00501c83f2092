// Stand-in for the SDK's Dagger module for component health: provides working stand-in objects.
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@Module
public class ComponentHealthModule {
    @Provides
    public ComponentHealthLogger provideComponentHealthLogger(CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher, Clock clock, BatchDispatcher<ProxyEventPb> batchDispatcher, BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> batchDispatcher2, SqliteFeatureFlagRepository sqliteFeatureFlagRepository) {
        return new ComponentHealthLogger();
    }
}
