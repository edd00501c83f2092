// Stand-in for the SDK's Dagger module for sql delight coroutine scope: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@Module
public class SqlDelightCoroutineScopeModule {
    @Provides
    public CoroutineScope provideLogCollectorScope(CoroutineDispatcher coroutineDispatcher) {
        return CoroutineScopeKt.CoroutineScope(coroutineDispatcher);
    }
}
