// Stand-in for the SDK's Dagger module for context: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;
import dagger.Module;
import dagger.Provides;
import java.io.File;

@Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public File provideFilesDirectory() {
        return context.getFilesDir();
    }
}
