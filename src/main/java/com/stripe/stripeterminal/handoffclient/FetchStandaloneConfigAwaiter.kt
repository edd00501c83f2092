/*
 * Suspends until the standalone config response lands in the deferred, returning it or rethrowing
 * the exception it failed with.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitFetchStandaloneConfig(
    deferred: CompletableDeferred<FetchStandaloneConfigResponse>
): FetchStandaloneConfigResponse = deferred.await()
