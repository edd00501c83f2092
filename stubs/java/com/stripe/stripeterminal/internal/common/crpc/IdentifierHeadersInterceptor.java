// Stand-in for the SDK's HTTP interceptor that adds the client's identifying headers.
package com.stripe.stripeterminal.internal.common.crpc;

import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import java.io.IOException;
import javax.inject.Inject;
import okhttp3.Interceptor;
import okhttp3.Response;

public class IdentifierHeadersInterceptor implements Interceptor {
    private final UserAgentProvider userAgentProvider;

    @Inject
    public IdentifierHeadersInterceptor(
            RpcSessionTokenProvider sessionTokenProvider,
            AccountIdRepository accountIdRepository,
            UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentProvider.getUserAgent()).build());
    }
}
