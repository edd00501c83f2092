// Stand-in for the SDK's Dagger module for logger exception listener: provides working stand-in objects.
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.loggingmodels.LoggerExceptionListener;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import java.util.Set;

@Module
public final class LoggerExceptionListenerModule {
    @Provides
    @IntoSet
    public static LoggerExceptionListener provideTerminalLogExceptionListener$kmpcore_logging_terminal_wiring() {
        return new LoggerExceptionListener();
    }

    @Provides
    public static LoggerExceptionListenerRegistryImpl provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(Set<LoggerExceptionListener> set) {
        return new LoggerExceptionListenerRegistryImpl(set);
    }
}
