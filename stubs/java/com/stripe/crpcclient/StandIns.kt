// Stand-in for the SDK's crpcclient types: only what the apps-on-devices graph builds and passes on.
package com.stripe.crpcclient

class BaseUrlProvider

class CrpcClient
