/*
 * Supplies FPSTracker instances: get() takes an IdentityAnalyticsRequestFactory from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() yields a new
 * tracker.
 */
package com.stripe.android.identity.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FPSTracker_Factory implements Factory<FPSTracker> {
  // Nothing is resolved at construction; each get() reads this provider, so whether trackers share
  // one request factory depends on the provider passed in.
  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  public FPSTracker_Factory(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public FPSTracker get() {
    return newInstance(identityAnalyticsRequestFactoryProvider.get());
  }

  public static FPSTracker_Factory create(
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    // Adapts a javax.inject provider to Dagger's internal Provider type before storing it; the
    // overload below keeps a Dagger provider as is.
    return new FPSTracker_Factory(Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider));
  }

  public static FPSTracker_Factory create(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new FPSTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  // Skips providers entirely, for callers that already hold the request factory.
  public static FPSTracker newInstance(IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new FPSTracker(identityAnalyticsRequestFactory);
  }
}
