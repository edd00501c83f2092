// Stand-in for the SDK's jvmcore crpcclient interfaces types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.crpcclient.interfaces

class RpcSessionTokenProvider
