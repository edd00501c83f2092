/*
 * Exposes the verification page LiveData held by an IdentityViewModel: get() asks the view model
 * provider for an instance and passes it to the module's provideVerificationPage. A null from the
 * module raises a NullPointerException instead of being injected.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.LiveData;

import com.stripe.android.identity.networking.Resource;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityViewModelModule_ProvideVerificationPageFactory implements Factory<LiveData<Resource<VerificationPage>>> {
  private final Provider<IdentityViewModel> identityViewModelProvider;

  public IdentityViewModelModule_ProvideVerificationPageFactory(
      Provider<IdentityViewModel> identityViewModelProvider) {
    this.identityViewModelProvider = identityViewModelProvider;
  }

  @Override
  public LiveData<Resource<VerificationPage>> get() {
    // The view model provider is queried each time, so whether callers share one LiveData depends
    // on that provider.
    return provideVerificationPage(identityViewModelProvider.get());
  }

  // Overload for javax.inject providers, adapted to the dagger Provider type before construction.
  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      javax.inject.Provider<IdentityViewModel> identityViewModelProvider) {
    return new IdentityViewModelModule_ProvideVerificationPageFactory(Providers.asDaggerProvider(identityViewModelProvider));
  }

  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      Provider<IdentityViewModel> identityViewModelProvider) {
    return new IdentityViewModelModule_ProvideVerificationPageFactory(identityViewModelProvider);
  }

  // Static path callable without a factory instance; it passes the view model straight to the
  // module object and checks the result for null.
  public static LiveData<Resource<VerificationPage>> provideVerificationPage(
      IdentityViewModel identityViewModel) {
    return Preconditions.checkNotNullFromProvides(IdentityViewModelModule.INSTANCE.provideVerificationPage(identityViewModel));
  }
}
