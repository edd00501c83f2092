// Stand-in for the SDK's Dagger module for coroutine scheduler: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.logwriter.LogWriter;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineScope;

@Module
public class CoroutineSchedulerModule {
    @Provides
    public CoroutineScheduler provideScheduler(CoroutineScope coroutineScope, LogWriter logWriter) {
        return new CoroutineScheduler();
    }

    @Provides
    public CoroutineScheduler provideClientLoggerScheduler(LogWriter logWriter, CoroutineScope coroutineScope) {
        return new CoroutineScheduler();
    }
}
