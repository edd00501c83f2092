// Stand-in for the SDK's terminal api types: only what the apps-on-devices graph builds and passes on.
package com.stripe.terminal.api

class PosInfoFactory
