/*
 * Dagger factory for DefaultIdentityModelFetcher: it holds providers for the repository and file
 * access and builds a fetcher from their current values on each get().
 */
package com.stripe.android.identity.networking;

import com.stripe.android.identity.utils.IdentityIO;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultIdentityModelFetcher_Factory implements Factory<DefaultIdentityModelFetcher> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<IdentityIO> identityIOProvider;

  public DefaultIdentityModelFetcher_Factory(Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityIO> identityIOProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityIOProvider = identityIOProvider;
  }

  @Override
  public DefaultIdentityModelFetcher get() {
    // Both providers are read at call time, repository first, and every call returns a new
    // fetcher.
    return newInstance(identityRepositoryProvider.get(), identityIOProvider.get());
  }

  public static DefaultIdentityModelFetcher_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityIO> identityIOProvider) {
    // create only stores the providers; nothing is resolved until get() runs.
    return new DefaultIdentityModelFetcher_Factory(identityRepositoryProvider, identityIOProvider);
  }

  public static DefaultIdentityModelFetcher newInstance(IdentityRepository identityRepository,
      IdentityIO identityIO) {
    // Lets code that already holds both dependencies build a fetcher without providers.
    return new DefaultIdentityModelFetcher(identityRepository, identityIO);
  }
}
