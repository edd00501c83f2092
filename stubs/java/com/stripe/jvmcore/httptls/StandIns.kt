// Stand-in for the SDK's jvmcore httptls types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.httptls

class HandshakeCertificatesFactory

class RootCertificatesFactory
