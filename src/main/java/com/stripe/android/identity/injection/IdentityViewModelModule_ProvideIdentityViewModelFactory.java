/*
 * Supplies the IdentityViewModel by taking a ViewModelProvider.Factory and a ViewModelStoreOwner
 * from two providers and passing both to the module's provideIdentityViewModel. The static method
 * does the real work and is also called directly by the activity subcomponent. A null result from
 * the module becomes a NullPointerException instead of a null value reaching consumers.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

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
public final class IdentityViewModelModule_ProvideIdentityViewModelFactory implements Factory<IdentityViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  public IdentityViewModelModule_ProvideIdentityViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ViewModelStoreOwner> ownerProvider) {
    this.factoryProvider = factoryProvider;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public IdentityViewModel get() {
    // Both providers are queried on every call, and no result is cached in this class.
    return provideIdentityViewModel(factoryProvider.get(), ownerProvider.get());
  }

  // Overload for javax.inject providers; each one is adapted to the dagger Provider type before it
  // is stored.
  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<ViewModelStoreOwner> ownerProvider) {
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(ownerProvider));
  }

  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ViewModelStoreOwner> ownerProvider) {
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(factoryProvider, ownerProvider);
  }

  // Delegates to the module's singleton object (INSTANCE) rather than to a companion, and
  // checkNotNullFromProvides throws if it returns null.
  public static IdentityViewModel provideIdentityViewModel(ViewModelProvider.Factory factory,
      ViewModelStoreOwner owner) {
    return Preconditions.checkNotNullFromProvides(IdentityViewModelModule.INSTANCE.provideIdentityViewModel(factory, owner));
  }
}
