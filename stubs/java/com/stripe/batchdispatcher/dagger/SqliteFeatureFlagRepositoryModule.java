// Stand-in for the SDK's Dagger module for sqlite feature flag repository: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import dagger.Module;
import dagger.Provides;

@Module
public class SqliteFeatureFlagRepositoryModule {
    @Provides
    public SqliteFeatureFlagRepository provideSqliteFeatureFlagRepository(SqliteFeatureFlagRepositoryFactory sqliteFeatureFlagRepositoryFactory, ReaderFeatureFlags readerFeatureFlags) {
        return new SqliteFeatureFlagRepository();
    }

    @Module
    public static final class Default {
        @Provides
        public static SqliteFeatureFlagRepositoryFactory provideSqliteFeatureFlagRepositoryFactory() {
            return new SqliteFeatureFlagRepositoryFactory();
        }
    }
}
