/*
 * Waits for the deferred setup intent without blocking, returning it or throwing the exception it
 * failed with.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCreateSetupIntent(deferred: CompletableDeferred<SetupIntent>): SetupIntent = deferred.await()
