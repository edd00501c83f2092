/*
 * Hands out the network client binding of IdentityCommonModule as a Dagger Factory, passing the
 * companion provider's result through a null check.
 */
package com.stripe.android.identity.injection;

import com.stripe.android.core.networking.StripeNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory implements Factory<StripeNetworkClient> {
  @Override
  public StripeNetworkClient get() {
    // Delegates to the static form, so code can get a client with or without a factory instance.
    return provideStripeNetworkClient();
  }

  // One shared instance: the factory has no inputs.
  public static IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StripeNetworkClient provideStripeNetworkClient() {
    // Each call reaches the provider, which builds a new DefaultStripeNetworkClient, so every
    // get() returns a distinct client.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideStripeNetworkClient());
  }

  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory INSTANCE = new IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory();
  }
}
