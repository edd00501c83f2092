/*
 * Static setters that copy each injected dependency into one of IdentityActivity's three lateinit
 * fields. An injector calls them, and the activity may read the fields only after that. The
 * private constructor keeps the class from being instantiated.
 */
package com.stripe.android.identity;

import com.stripe.android.identity.injection.IdentityActivitySubcomponent;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityActivity_MembersInjector {
  private IdentityActivity_MembersInjector() {
  }

  public static void injectSubComponentBuilderProvider(IdentityActivity instance,
      Provider<IdentityActivitySubcomponent.Builder> subComponentBuilderProvider) {
    instance.subComponentBuilderProvider = subComponentBuilderProvider;
  }

  public static void injectUiContext(IdentityActivity instance, CoroutineContext uiContext) {
    instance.uiContext = uiContext;
  }

  public static void injectWorkContext(IdentityActivity instance, CoroutineContext workContext) {
    instance.workContext = workContext;
  }
}
