/*
 * Supplies IdentityAnalyticsRequestFactory instances built from four providers: an Android
 * Context, the verification sheet's Args, an IdentityRepository and a CoroutineScope. get()
 * resolves all four and hands them to newInstance, which calls the constructor with the same
 * argument order. The two create overloads differ only in provider type: javax.inject providers
 * are wrapped with Providers.asDaggerProvider, Dagger providers are stored unchanged. Nothing is
 * cached here, so each get() builds a new request factory. Callers that need one shared instance
 * must wrap this factory in a memoizing provider, as the fallback component does with DoubleCheck.
 */
package com.stripe.android.identity.analytics;

import android.content.Context;

import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.networking.IdentityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityAnalyticsRequestFactory_Factory implements Factory<IdentityAnalyticsRequestFactory> {
  // All four provider fields are only read inside get(); holding providers rather than values lets
  // the dependencies be resolved at the moment an instance is requested.
  private final Provider<Context> contextProvider;

  private final Provider<IdentityVerificationSheetContract.Args> argsProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public IdentityAnalyticsRequestFactory_Factory(Provider<Context> contextProvider,
      Provider<IdentityVerificationSheetContract.Args> argsProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.argsProvider = argsProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IdentityAnalyticsRequestFactory get() {
    // Arguments follow newInstance's parameter order (context, args, repository, scope). The four
    // types are unrelated, so a swapped pair fails to compile rather than passing the wrong value.
    return newInstance(contextProvider.get(), argsProvider.get(), identityRepositoryProvider.get(), scopeProvider.get());
  }

  public static IdentityAnalyticsRequestFactory_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IdentityVerificationSheetContract.Args> argsProvider,
      javax.inject.Provider<IdentityRepository> identityRepositoryProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    return new IdentityAnalyticsRequestFactory_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(argsProvider), Providers.asDaggerProvider(identityRepositoryProvider), Providers.asDaggerProvider(scopeProvider));
  }

  public static IdentityAnalyticsRequestFactory_Factory create(Provider<Context> contextProvider,
      Provider<IdentityVerificationSheetContract.Args> argsProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new IdentityAnalyticsRequestFactory_Factory(contextProvider, argsProvider, identityRepositoryProvider, scopeProvider);
  }

  // Direct construction path for callers that already hold all four dependencies and need no
  // providers.
  public static IdentityAnalyticsRequestFactory newInstance(Context context, IdentityVerificationSheetContract.Args args, IdentityRepository identityRepository, CoroutineScope scope) {
    return new IdentityAnalyticsRequestFactory(context, args, identityRepository, scope);
  }
}
