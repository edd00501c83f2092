// Stand-in for the SDK's Dagger module for http client base: provides working stand-in objects.
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import java.util.Set;
import okhttp3.EventListener;
import okhttp3.Interceptor;

@Module
public class HttpClientBaseModule {
    @Provides
    public OkHttpClientProvider provideOkHttpClientProvider(Set<Interceptor> set, Boolean booleanValue, Optional<EventListener.Factory> optional, HandshakeCertificatesFactory handshakeCertificatesFactory) {
        return new OkHttpClientProvider();
    }
}
