// Stand-in for the SDK's Dagger qualifiers.
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
annotation class Aidl

@Qualifier
annotation class ForApplication

@Qualifier
annotation class IO

@Qualifier
annotation class AppScope
