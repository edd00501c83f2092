/*
 * Dagger factory for DefaultIdentityIO that reads the Context from its provider each time get() is
 * called.
 */
package com.stripe.android.identity.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultIdentityIO_Factory implements Factory<DefaultIdentityIO> {
  private final Provider<Context> contextProvider;

  public DefaultIdentityIO_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultIdentityIO get() {
    // Every get() builds a new DefaultIdentityIO; nothing here caches it.
    return newInstance(contextProvider.get());
  }

  public static DefaultIdentityIO_Factory create(Provider<Context> contextProvider) {
    return new DefaultIdentityIO_Factory(contextProvider);
  }

  // Lets code that already holds a Context build one without a provider.
  public static DefaultIdentityIO newInstance(Context context) {
    return new DefaultIdentityIO(context);
  }
}
