// Stand-in for the SDK's Dagger module for log repository: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import dagger.Module;
import dagger.Provides;

@Module
public class LogRepositoryModule {
    @Provides
    public LogRepository provideLogRepository(DriverFactory driverFactory, MonitorLogSystem monitorLogSystem, LogWriter logWriter, RunDbOperation runDbOperation) {
        return new LogRepository();
    }
}
