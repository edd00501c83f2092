/*
 * Hands out the interpreter initializer binding of IdentityCommonModule as a Dagger Factory,
 * passing the companion provider's result through a null check.
 */
package com.stripe.android.identity.injection;

import com.stripe.android.mlcore.base.InterpreterInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory implements Factory<InterpreterInitializer> {
  @Override
  public InterpreterInitializer get() {
    // Delegates to the static form, so code can get the value with or without a factory instance.
    return provideInterpreterInitializer();
  }

  // One shared instance: the factory has no inputs.
  public static IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterpreterInitializer provideInterpreterInitializer() {
    // The provider returns InterpreterInitializerImpl.INSTANCE, so every get() yields that same
    // object.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideInterpreterInitializer());
  }

  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory INSTANCE = new IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory();
  }
}
