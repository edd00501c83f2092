// Stand-in for the SDK's Dagger module for session token repository: provides working stand-in objects.
package com.stripe.terminal.dagger;

import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class SessionTokenRepositoryModule {
    @Provides
    public SessionTokenRepository provideSessionTokenRepository() {
        return new SessionTokenRepository();
    }
}
