/*
 * Supplies Resources to the graph by taking a Context from its provider and passing it to the
 * module companion's provideResources, failing with NullPointerException if that returns null.
 */
package com.stripe.android.identity.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityCommonModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public IdentityCommonModule_Companion_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Asks the Context provider on every call; nothing is cached here, so caching depends on the
  // provider passed in.
  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  // Overload for javax.inject providers, adapted to the dagger Provider type before construction.
  public static IdentityCommonModule_Companion_ProvideResourcesFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new IdentityCommonModule_Companion_ProvideResourcesFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static IdentityCommonModule_Companion_ProvideResourcesFactory create(
      Provider<Context> contextProvider) {
    return new IdentityCommonModule_Companion_ProvideResourcesFactory(contextProvider);
  }

  // Static path that callers can use without a factory instance.
  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideResources(context));
  }
}
