// Stand-in for the SDK's Dagger module for android sql delight: provides working stand-in objects.
package com.stripe.core.sqldelight.dagger;

import android.content.Context;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import dagger.Module;
import dagger.Provides;

@Module
public class AndroidSqlDelightModule {
    @Provides
    public DriverFactory provideSqlDelightDriverFactory(Context context) {
        return new DriverFactory();
    }

    @Provides
    public RunDbOperation provideRunDbOperation(Context context, Boolean booleanValue) {
        return new RunDbOperation();
    }
}
