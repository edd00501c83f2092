// Stand-in for the SDK's batchdispatcher schedulers types: only what the apps-on-devices graph builds and passes on.
package com.stripe.batchdispatcher.schedulers

class CoroutineScheduler : Scheduler

interface Scheduler
