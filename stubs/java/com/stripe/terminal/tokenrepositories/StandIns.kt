// Stand-in for the SDK's terminal tokenrepositories types: only what the apps-on-devices graph builds and passes on.
package com.stripe.terminal.tokenrepositories

class SessionTokenRepository
