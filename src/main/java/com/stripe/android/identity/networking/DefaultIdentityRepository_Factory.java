/*
 * Dagger factory for DefaultIdentityRepository: it keeps providers for the network client, file
 * access and context, and builds a repository from them whenever get() is called.
 */
package com.stripe.android.identity.networking;

import android.content.Context;

import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.identity.utils.IdentityIO;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultIdentityRepository_Factory implements Factory<DefaultIdentityRepository> {
  private final Provider<StripeNetworkClient> stripeNetworkClientProvider;

  private final Provider<IdentityIO> identityIOProvider;

  private final Provider<Context> contextProvider;

  public DefaultIdentityRepository_Factory(Provider<StripeNetworkClient> stripeNetworkClientProvider,
      Provider<IdentityIO> identityIOProvider, Provider<Context> contextProvider) {
    this.stripeNetworkClientProvider = stripeNetworkClientProvider;
    this.identityIOProvider = identityIOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultIdentityRepository get() {
    // Each get() reads the network client, IO and context providers in that order and returns a
    // new repository, so two calls give two repositories.
    return newInstance(stripeNetworkClientProvider.get(), identityIOProvider.get(), contextProvider.get());
  }

  public static DefaultIdentityRepository_Factory create(
      Provider<StripeNetworkClient> stripeNetworkClientProvider,
      Provider<IdentityIO> identityIOProvider, Provider<Context> contextProvider) {
    // create resolves nothing; the providers are only asked for values when get() runs.
    return new DefaultIdentityRepository_Factory(stripeNetworkClientProvider, identityIOProvider, contextProvider);
  }

  public static DefaultIdentityRepository newInstance(StripeNetworkClient stripeNetworkClient,
      IdentityIO identityIO, Context context) {
    // Lets code that already holds the client, the IO and the context build a repository without
    // going through providers.
    return new DefaultIdentityRepository(stripeNetworkClient, identityIO, context);
  }
}
