// Stand-in for the SDK's proto terminal clientlogger pub api types: only what the apps-on-devices graph builds and passes on.
package com.stripe.proto.terminal.clientlogger.pub.api

class ClientLoggerApi
