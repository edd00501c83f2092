/*
 * Hands out the GlobalScope binding of IdentityCommonModule as a Dagger Factory, passing the
 * companion provider's result through a null check.
 */
package com.stripe.android.identity.injection;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityCommonModule_Companion_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Delegates to the static form, so code can get the scope with or without a factory instance.
    return provideGlobalScope();
  }

  // One shared instance: the factory has no inputs.
  public static IdentityCommonModule_Companion_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideGlobalScope() {
    // checkNotNullFromProvides throws a NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideGlobalScope());
  }

  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideGlobalScopeFactory INSTANCE = new IdentityCommonModule_Companion_ProvideGlobalScopeFactory();
  }
}
