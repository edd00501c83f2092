// Stand-in for the SDK's Dagger module for time: provides working stand-in objects.
package com.stripe.time.dagger;

import com.stripe.time.DefaultClock;
import dagger.Module;
import dagger.Provides;

public final class TimeModule {
    @Module
    public static final class Companion {
        @Provides
        public static DefaultClock provideDefaultClock$kmpcore_time_wiring() {
            return new DefaultClock();
        }
    }
}
