// Stand-in for the SDK's Dagger module for application info: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import dagger.Module;
import dagger.Provides;
import javax.inject.Provider;

@Module
public class ApplicationInfoModule {
    @Provides
    public ApplicationInformationProvider provideApplicationInformationProvider$dagger_release(SdkApplicationInformationFactory sdkApplicationInformationFactory) {
        return new ApplicationInformationProvider();
    }

    @Provides
    public UserAgentProvider provideUserAgentProvider(ApplicationInformationProvider applicationInformationProvider) {
        return new UserAgentProvider();
    }

    @Provides
    public PosInfoFactory providePosInfoFactory(ApplicationInformationProvider applicationInformationProvider, Provider<LoggerFactory> loggerFactory) {
        return new PosInfoFactory();
    }
}
