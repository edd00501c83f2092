/*
 * Holds the result of loading the verification page and runs that load in a coroutine scope owned
 * by the view model. retrieveVerificationPage moves to the work context for the blocking
 * repository call, wraps the page or the failure in a Resource, and sets it on verificationPage
 * from the UI context. The nested factory builds the view model from the subcomponent's args and
 * repository when ViewModelProvider first asks for one.
 */
package com.stripe.android.identity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.stripe.android.identity.IdentityVerificationSheetContract
import com.stripe.android.identity.injection.IdentityActivitySubcomponent
import com.stripe.android.identity.networking.IdentityRepository
import com.stripe.android.identity.networking.Resource
import com.stripe.android.identity.networking.models.VerificationPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Holds the session's verification page across the flow. */
internal class IdentityViewModel(
    private val verificationArgs: IdentityVerificationSheetContract.Args,
    private val identityRepository: IdentityRepository,
    uiContext: CoroutineContext,
    private val workContext: CoroutineContext
) : ViewModel() {
    /**
     * With SupervisorJob, one failed child does not cancel the scope, so later loads can still
     * launch; onCleared cancels everything still running.
     */
    private val scope = CoroutineScope(uiContext + SupervisorJob())

    val verificationPage = MutableLiveData<Resource<VerificationPage>>()

    /** Retrieves the page on the work context; the result is set on the UI context. */
    fun retrieveVerificationPage() {
        scope.launch {
            // Each call starts its own load; when two overlap, the one that finishes last leaves
            // its value.
            val resource = try {
                Resource.success(
                    withContext(workContext) {
                        identityRepository.retrieveVerificationPage(
                            verificationArgs.verificationSessionId,
                            verificationArgs.ephemeralKeySecret
                        )
                    }
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown instead of wrapped, so a load cut off by onCleared sets
                // no error Resource.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as the repository's IOException, becomes an ERROR
                // Resource whose data is null.
                Resource.error(e)
            }
            verificationPage.setValue(resource)
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    /** Builds the view model from the activity's subcomponent, once that exists. */
    class IdentityViewModelFactory(
        private val uiContext: CoroutineContext,
        private val workContext: CoroutineContext,
        private val subcomponentSupplier: () -> IdentityActivitySubcomponent
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The supplier is invoked only here, so the subcomponent need not exist when the
            // factory is constructed.
            val subcomponent = subcomponentSupplier()
            return IdentityViewModel(
                subcomponent.verificationArgs,
                subcomponent.identityRepository,
                uiContext,
                workContext
            ) as T
        }
    }
}
