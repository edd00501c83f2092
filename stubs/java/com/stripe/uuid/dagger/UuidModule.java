// Stand-in for the SDK's Dagger module for uuid: provides working stand-in objects.
package com.stripe.uuid.dagger;

import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;

@Module
public class UuidModule {
    @Provides
    public UuidGenerator provideUuidGenerator() {
        return new UuidGenerator();
    }
}
