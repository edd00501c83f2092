/*
 * Gives the graph an ErrorReporter, built fresh for each injection because the provider has no
 * scope.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import dagger.Module;
import dagger.Provides;

@Module
public class ErrorReporterModule {
  @Provides
  public ErrorReporter provideErrorReporter(Context context) {
    return new ErrorReporter();
  }
}
