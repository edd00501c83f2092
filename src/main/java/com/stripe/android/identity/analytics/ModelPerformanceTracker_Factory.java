/*
 * Supplies ModelPerformanceTracker instances built from an IdentityAnalyticsRequestFactory. get()
 * resolves the request factory from the stored provider and passes it to newInstance, which calls
 * the constructor, so every get() yields a new tracker. The two create overloads differ only in
 * whether a javax.inject provider must first be adapted with Providers.asDaggerProvider.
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
public final class ModelPerformanceTracker_Factory implements Factory<ModelPerformanceTracker> {
  // Read on every get(), so all trackers share a request factory only if this provider returns the
  // same one each time.
  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  public ModelPerformanceTracker_Factory(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public ModelPerformanceTracker get() {
    return newInstance(identityAnalyticsRequestFactoryProvider.get());
  }

  public static ModelPerformanceTracker_Factory create(
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new ModelPerformanceTracker_Factory(Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider));
  }

  public static ModelPerformanceTracker_Factory create(
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new ModelPerformanceTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  // Usable without any provider; the fallback component builds its trackers by calling the
  // constructor itself.
  public static ModelPerformanceTracker newInstance(
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new ModelPerformanceTracker(identityAnalyticsRequestFactory);
  }
}
