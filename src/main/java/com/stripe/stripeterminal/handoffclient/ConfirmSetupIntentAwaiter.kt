/*
 * Suspends until the deferred setup intent is completed, returning it or rethrowing the exception
 * it failed with.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmSetupIntent(deferred: CompletableDeferred<SetupIntent>): SetupIntent = deferred.await()
