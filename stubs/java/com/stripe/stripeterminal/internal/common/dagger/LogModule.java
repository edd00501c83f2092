// Stand-in for the SDK's Dagger module for log: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;

@Module
public final class LogModule {
    @Provides
    public static BaseUrlProvider provideServiceUrlProvider(EnvironmentProvider environmentProvider) {
        return new BaseUrlProvider();
    }

    @Provides
    public static RpcSessionTokenProvider provideRpcSessionTokenProvider$dagger_release(SessionTokenRepository sessionTokenRepository) {
        return new RpcSessionTokenProvider();
    }

    @Provides
    public static Interceptor provideObservabilityClientFailuresInterceptor() {
        return chain -> chain.proceed(chain.request());
    }

    @Provides
    public static CrpcClient provideCrpcClient(OkHttpClientProvider okHttpClientProvider, BaseUrlProvider baseUrlProvider, CrpcRequestContextProvider crpcRequestContextProvider, Interceptor interceptor, IdentifierHeadersInterceptor identifierHeadersInterceptor, LogWriter logWriter) {
        return new CrpcClient();
    }

    @Provides
    public static KmpClientLoggerApi provideKmpClientLoggerApi(CrpcClient crpcClient) {
        return new KmpClientLoggerApi();
    }

    @Provides
    public static ClientLoggerApi provideClientLoggerApi(CrpcClient crpcClient) {
        return new ClientLoggerApi();
    }

    @Provides
    public static LoggerFactoryProvider provideLoggerFactoryProvider(SdkLoggerFactoryProvider sdkLoggerFactoryProvider) {
        return new LoggerFactoryProvider();
    }
}
