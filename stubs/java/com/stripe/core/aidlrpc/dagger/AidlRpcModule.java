// Stand-in for the reader SDK's AIDL module: names the packages that serve the reader's and the updater's RPCs.
package com.stripe.core.aidlrpc.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import dagger.Module;
import dagger.Provides;

@Module
public final class AidlRpcModule {
    public static final String READER_PACKAGE = "com.stripe.device.reader";
    public static final String UPDATER_PACKAGE = "com.stripe.device.updater";

    @Provides
    public static AidlServers.Reader provideReaderServer() {
        return new AidlServers.Reader(READER_PACKAGE);
    }
}
