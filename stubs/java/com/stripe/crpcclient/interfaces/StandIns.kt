// Stand-in for the SDK's crpcclient interfaces types: only what the apps-on-devices graph builds and passes on.
package com.stripe.crpcclient.interfaces

class AccountIdRepository
