/*
 * Suspends until the deferred completes, returning its SetupIntent or throwing its stored
 * exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelSetupIntent(
    deferred: CompletableDeferred<SetupIntent>,
): SetupIntent = deferred.await()
