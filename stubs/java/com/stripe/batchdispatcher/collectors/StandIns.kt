// Stand-in for the SDK's batchdispatcher collectors types: only what the apps-on-devices graph builds and passes on.
package com.stripe.batchdispatcher.collectors

class LogProcessor<T>
