// Stand-in for the SDK's Dagger module for http tls: provides working stand-in objects.
package com.stripe.jvmcore.httptls.dagger;

import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import dagger.Module;
import dagger.Provides;

@Module
public final class HttpTlsModule {
    @Provides
    public static RootCertificatesFactory provideRootCertificatesFactory$jvmcore_modules_httptls() {
        return new RootCertificatesFactory();
    }

    @Provides
    public static HandshakeCertificatesFactory provideHandshakeCertificatesFactory$jvmcore_modules_httptls(RootCertificatesFactory rootCertificatesFactory) {
        return new HandshakeCertificatesFactory();
    }
}
