/*
 * Exposes the activity's IdentityViewModel, and the LiveData holding its verification page, as
 * graph bindings.
 */
package com.stripe.android.identity.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.stripe.android.identity.networking.Resource
import com.stripe.android.identity.networking.models.VerificationPage
import com.stripe.android.identity.viewmodel.IdentityViewModel

internal object IdentityViewModelModule {
    /** The owner's IdentityViewModel, made by the factory the first time. */
    fun provideIdentityViewModel(
        factory: ViewModelProvider.Factory,
        owner: ViewModelStoreOwner
    ): IdentityViewModel = ViewModelProvider(owner, factory).get(IdentityViewModel::class.java)

    /**
     * Returns the view model's own LiveData object, so an observer of this binding sees every
     * Resource that retrieveVerificationPage sets.
     */
    fun provideVerificationPage(identityViewModel: IdentityViewModel): LiveData<Resource<VerificationPage>> =
        identityViewModel.verificationPage
}
