// Stand-in for the SDK's monitorlogsystem types: only what the apps-on-devices graph builds and passes on.
package com.stripe.monitorlogsystem

class InMemoryMonitorLogRepository

class MonitorLogDispatcher

class MonitorLogEventFactory

class MonitorLogSystem

class MonitorLogSystemFeatureFlagRepository

class MonitorLogUploadHandler<T>

class OnDiskMonitorLogRepository

class MonitorLogSystemFactory
