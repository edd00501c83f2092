// Stand-in for the SDK's Dagger module for log writer: provides working stand-in objects.
package com.stripe.logwriter.dagger;

import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.logwriter.PlatformLogWriter;
import com.stripe.logwriter.TerminalLogWriter;
import dagger.Module;
import dagger.Provides;

@Module
public final class LogWriterModule {
    @Provides
    public static PlatformLogWriter providePlatformLogWriter() {
        return new PlatformLogWriter();
    }

    @Provides
    public static TerminalLogWriter provideTerminalLogWriter(LogLevelProvider logLevelProvider, PlatformLogWriter platformLogWriter) {
        return new TerminalLogWriter(logLevelProvider, platformLogWriter);
    }
}
