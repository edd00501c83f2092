/*
 * Supplies ScreenTracker instances: get() resolves an IdentityAnalyticsRequestFactory from the
 * stored provider and passes it to newInstance, which calls the constructor. No caching happens
 * here, so each get() makes a new tracker.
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
public final class ScreenTracker_Factory implements Factory<ScreenTracker> {
  // Resolved anew on each get(); sharing of the request factory depends on how this provider was
  // built.
  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  public ScreenTracker_Factory(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public ScreenTracker get() {
    return newInstance(identityAnalyticsRequestFactoryProvider.get());
  }

  public static ScreenTracker_Factory create(
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type; the other overload stores a
    // Dagger provider directly.
    return new ScreenTracker_Factory(Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider));
  }

  public static ScreenTracker_Factory create(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new ScreenTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  public static ScreenTracker newInstance(
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new ScreenTracker(identityAnalyticsRequestFactory);
  }
}
