/*
 * Supplies the bindings that the identity graphs share: the context's resources, a Stripe network
 * client, the process-wide GlobalScope and the interpreter initializer singleton.
 */
package com.stripe.android.identity.injection

import android.content.Context
import android.content.res.Resources
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeNetworkClient
import com.stripe.android.mlcore.base.InterpreterInitializer
import com.stripe.android.mlcore.impl.InterpreterInitializerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** Bindings shared by both parent components; their factories call the companion. */
internal abstract class IdentityCommonModule {
    companion object {
        fun provideResources(context: Context): Resources = context.resources

        /**
         * Each call builds a new DefaultStripeNetworkClient.
         */
        fun provideStripeNetworkClient(): StripeNetworkClient = DefaultStripeNetworkClient()

        /**
         * GlobalScope is marked delicate, hence the opt-in; work launched in it is bound to no
         * lifecycle and runs until it ends.
         */
        @OptIn(DelicateCoroutinesApi::class)
        fun provideGlobalScope(): CoroutineScope = GlobalScope

        fun provideInterpreterInitializer(): InterpreterInitializer = InterpreterInitializerImpl.INSTANCE
    }
}
