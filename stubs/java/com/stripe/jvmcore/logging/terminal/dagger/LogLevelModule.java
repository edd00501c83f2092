// Stand-in for the SDK's Dagger module for log level: provides working stand-in objects.
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.loggingmodels.LogLevelProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class LogLevelModule {
    private final LogLevelProvider logLevelProvider;

    public LogLevelModule(LogLevelProvider logLevelProvider) {
        this.logLevelProvider = logLevelProvider;
    }

    @Provides
    public LogLevelProvider provideLogLevelProvider() {
        return logLevelProvider;
    }
}
