// Stand-in for com.stripe.android.core (not served by any registry): the coroutine contexts for
// the UI (the main thread) and for background work.
package com.stripe.android.core.injection;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class CoroutineContextModule {
    public CoroutineContext provideUIContext() {
        return Dispatchers.getMain();
    }

    public CoroutineContext provideWorkContext() {
        return Dispatchers.getIO();
    }
}
