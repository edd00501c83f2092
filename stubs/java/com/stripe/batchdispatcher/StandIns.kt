// Stand-in for the SDK's batchdispatcher types: only what the apps-on-devices graph builds and passes on.
package com.stripe.batchdispatcher

class BatchDispatcher<T>

class Collector<T>

class Dispatcher<T>

class SqliteFeatureFlagRepository

class SqliteFeatureFlagRepositoryFactory
