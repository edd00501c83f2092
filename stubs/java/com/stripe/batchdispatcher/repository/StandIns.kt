// Stand-in for the SDK's batchdispatcher repository types: only what the apps-on-devices graph builds and passes on.
package com.stripe.batchdispatcher.repository

class LogRepository<T>
