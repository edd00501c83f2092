// Stand-in for the SDK's loggingmodels types: only what the apps-on-devices graph builds and passes on.
package com.stripe.loggingmodels

class ComponentHealthLogger

class LoggerExceptionListener

interface MetricLogger

interface TraceLogger
