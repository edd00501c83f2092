// Stand-in for com.stripe.android.core (not served by any registry): provides the module's
// ui context.
package com.stripe.android.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextModule_ProvideUIContextFactory implements Factory<CoroutineContext> {
  private final CoroutineContextModule module;

  public CoroutineContextModule_ProvideUIContextFactory(CoroutineContextModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return Preconditions.checkNotNullFromProvides(module.provideUIContext());
  }

  public static CoroutineContextModule_ProvideUIContextFactory create(CoroutineContextModule module) {
    return new CoroutineContextModule_ProvideUIContextFactory(module);
  }
}
