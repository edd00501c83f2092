/*
 * Builds the object graph behind IdentityActivity from one Android Context. builder() collects the
 * Context, and build() creates the top-level graph, whose initialize wires its providers once.
 * Most are wrapped in DoubleCheck, so each wrapped object is made on first use and reused for the
 * graph's lifetime. inject() gives an activity its UI and work coroutine contexts plus a provider
 * of subcomponent builders. Each subcomponent builder needs seven per-activity inputs. Its build()
 * creates a graph that reuses the parent's repository, IO, model fetcher, scope and interpreter
 * initializer, while holding its own analytics request factory and trackers.
 */
package com.stripe.android.identity.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.camera.AppSettingsOpenable;
import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideUIContextFactory;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.identity.FallbackUrlLauncher;
import com.stripe.android.identity.IdentityActivity;
import com.stripe.android.identity.IdentityActivity_MembersInjector;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.FPSTracker_Factory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory_Factory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.analytics.ScreenTracker;
import com.stripe.android.identity.analytics.ScreenTracker_Factory;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher_Factory;
import com.stripe.android.identity.networking.DefaultIdentityRepository;
import com.stripe.android.identity.networking.DefaultIdentityRepository_Factory;
import com.stripe.android.identity.networking.IdentityModelFetcher;
import com.stripe.android.identity.networking.IdentityRepository;
import com.stripe.android.identity.states.LaplacianBlurDetector;
import com.stripe.android.identity.utils.DefaultIdentityIO;
import com.stripe.android.identity.utils.DefaultIdentityIO_Factory;
import com.stripe.android.identity.utils.IdentityIO;
import com.stripe.android.identity.utils.IdentityImageHandler;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.identity.viewmodel.SelfieScanViewModel;
import com.stripe.android.mlcore.base.InterpreterInitializer;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIdentityActivityFallbackComponent {
  // The constructor is private and not called here, so graphs are only created through the static
  // builder().
  private DaggerIdentityActivityFallbackComponent() {
  }

  public static IdentityActivityFallbackComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IdentityActivityFallbackComponent.Builder {
    /**
     * Stays null until context() is called; build() refuses to proceed while it is null.
     */
    private Context context;

    @Override
    public Builder context(Context context) {
      // Null is rejected here with a NullPointerException, so a later build() failure can only
      // mean context() was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityActivityFallbackComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Each build() call yields an independent graph with its own CoroutineContextModule and its
      // own set of memoized providers.
      return new IdentityActivityFallbackComponentImpl(new CoroutineContextModule(), context);
    }
  }

  private static final class IdentityActivityFallbackComponentImpl implements IdentityActivityFallbackComponent {
    /**
     * Kept as a plain field so the subcomponent can build per-call objects such as
     * LaplacianBlurDetector without going through a provider.
     */
    private final Context context;

    /**
     * Self-reference used by the anonymous provider in initialize, so every subcomponent builder
     * it creates points back at this graph's providers.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck: each get() returns a new builder, so builders are not shared
     * between callers.
     */
    private Provider<IdentityActivitySubcomponent.Builder> identityActivitySubcomponentBuilderProvider;

    private Provider<CoroutineContext> provideUIContextProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<Context> contextProvider;

    private Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    private Provider<DefaultIdentityIO> defaultIdentityIOProvider;

    private Provider<IdentityIO> bindIdentityIOProvider;

    private Provider<DefaultIdentityRepository> defaultIdentityRepositoryProvider;

    private Provider<IdentityRepository> bindRepositoryProvider;

    private Provider<CoroutineScope> provideGlobalScopeProvider;

    private Provider<DefaultIdentityModelFetcher> defaultIdentityModelFetcherProvider;

    private Provider<IdentityModelFetcher> bindIDDetectorFetcherProvider;

    private Provider<InterpreterInitializer> provideInterpreterInitializerProvider;

    private IdentityActivityFallbackComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;
      // Every provider field is null until initialize runs, so nothing may call inject() or build
      // a subcomponent before construction finishes.
      initialize(coroutineContextModuleParam, contextParam);

    }

    /**
     * Assignment order matters. Each create() call captures the current value of the provider
     * fields it is given, so a provider must be assigned before any later factory that uses it.
     * For example, moving bindIdentityIOProvider below defaultIdentityRepositoryProvider would
     * hand the repository factory a null provider.
     */
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityActivityFallbackComponentImpl);
        }
      };
      // DoubleCheck computes on the first get() and returns that same object afterwards, so all
      // activities injected by this component share one UI context and one work context.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // Wraps the already-built Context so it can be passed to factories that expect a provider;
      // every get() returns that same object.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // This factory alone would make a new DefaultIdentityIO on each get(), but here it is only
      // reached through the memoized binding on the next line.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      // The raw cast lets the DefaultIdentityIO provider be stored as a Provider<IdentityIO>,
      // covered by the class's unchecked and rawtypes suppressions. Memoizing gives the graph one
      // IO object, which the repository, model fetcher and every image handler receive.
      this.bindIdentityIOProvider = DoubleCheck.provider((Provider) defaultIdentityIOProvider);
      // Receives the memoized network client and IO providers. The binding below then turns the
      // repository itself into a single instance per graph.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) defaultIdentityRepositoryProvider);
      // Only the subcomponent's analytics request factory consumes this scope.
      this.provideGlobalScopeProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      // Depends on the repository binding, which is why bindRepositoryProvider must already be
      // assigned.
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider((Provider) defaultIdentityModelFetcherProvider);
      // Memoized, so getTfLiteInitializer returns the same initializer in every subcomponent of
      // this graph.
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity activity) {
      injectIdentityActivity(activity);
    }

    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      // Passes the provider itself rather than a builder, so the activity can ask for a new
      // builder each time it needs a subcomponent.
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      // get() resolves the memoized contexts immediately, so the activity receives the context
      // objects, not providers.
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }
  }

  private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
    /**
     * Parent graph whose shared providers the built subcomponent reuses.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    /**
     * All seven input fields start null. Each setter fills one, and build() checks every one
     * before creating the subcomponent.
     */
    private IdentityVerificationSheetContract.Args args;

    private CameraPermissionEnsureable cameraPermissionEnsureable;

    private AppSettingsOpenable appSettingsOpenable;

    private VerificationFlowFinishable verificationFlowFinishable;

    private ViewModelProvider.Factory identityViewModelFactory;

    private ViewModelStoreOwner viewModelStoreOwner;

    private FallbackUrlLauncher fallbackUrlLauncher;

    private IdentityActivitySubcomponentBuilder(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
    }

    @Override
    public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args args) {
      // Every setter rejects null at once, so build() only fails for inputs that were never set,
      // not for ones set to null.
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder cameraPermissionEnsureable(
        CameraPermissionEnsureable cameraPermissionEnsureable) {
      this.cameraPermissionEnsureable = Preconditions.checkNotNull(cameraPermissionEnsureable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder appSettingsOpenable(
        AppSettingsOpenable appSettingsOpenable) {
      this.appSettingsOpenable = Preconditions.checkNotNull(appSettingsOpenable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder verificationFlowFinishable(
        VerificationFlowFinishable verificationFlowFinishable) {
      this.verificationFlowFinishable = Preconditions.checkNotNull(verificationFlowFinishable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder identityViewModelFactory(
        ViewModelProvider.Factory identityViewModelFactory) {
      this.identityViewModelFactory = Preconditions.checkNotNull(identityViewModelFactory);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder viewModelStoreOwner(
        ViewModelStoreOwner viewModelStoreOwner) {
      this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(
        FallbackUrlLauncher fallbackUrlLauncher) {
      this.fallbackUrlLauncher = Preconditions.checkNotNull(fallbackUrlLauncher);
      return this;
    }

    @Override
    public IdentityActivitySubcomponent build() {
      // Checks run in this order and throw IllegalStateException on the first missing input. For
      // example, a builder given everything except fallbackUrlLauncher passes six checks and fails
      // at the last one.
      Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
      Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
      Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
      Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
      Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
      return new IdentityActivitySubcomponentImpl(identityActivityFallbackComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
    }
  }

  private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
    private final VerificationFlowFinishable verificationFlowFinishable;

    private final IdentityVerificationSheetContract.Args args;

    private final ViewModelProvider.Factory identityViewModelFactory;

    private final ViewModelStoreOwner viewModelStoreOwner;

    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

    /**
     * The providers below are assigned in initialize, which the constructor calls last, so they
     * are null until construction finishes.
     */
    private Provider<IdentityVerificationSheetContract.Args> argsProvider;

    private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

    private Provider<FPSTracker> fPSTrackerProvider;

    private Provider<ScreenTracker> screenTrackerProvider;

    private IdentityActivitySubcomponentImpl(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl,
        IdentityVerificationSheetContract.Args argsParam,
        CameraPermissionEnsureable cameraPermissionEnsureableParam,
        AppSettingsOpenable appSettingsOpenableParam,
        VerificationFlowFinishable verificationFlowFinishableParam,
        ViewModelProvider.Factory identityViewModelFactoryParam,
        ViewModelStoreOwner viewModelStoreOwnerParam, FallbackUrlLauncher fallbackUrlLauncherParam) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
      this.verificationFlowFinishable = verificationFlowFinishableParam;
      this.identityViewModelFactory = identityViewModelFactoryParam;
      this.viewModelStoreOwner = viewModelStoreOwnerParam;
      this.args = argsParam;
      // Runs after the plain fields are set. It reads the parent's providers, which are already
      // assigned because a subcomponent builder only exists after the parent's own initialize has
      // run.
      initialize(argsParam, cameraPermissionEnsureableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, viewModelStoreOwnerParam, fallbackUrlLauncherParam);

    }

    /**
     * Builds a new tracker on each call, but all of them share this subcomponent's single
     * analytics request factory.
     */
    private ModelPerformanceTracker modelPerformanceTracker() {
      return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get());
    }

    /**
     * A new detector on each call, built from the parent graph's Context.
     */
    private LaplacianBlurDetector laplacianBlurDetector() {
      return new LaplacianBlurDetector(identityActivityFallbackComponentImpl.context);
    }

    /**
     * Resolved on every call through the view-model module using this subcomponent's factory and
     * store owner; whether repeated calls yield the same object is decided there, not here.
     */
    private IdentityViewModel identityViewModel() {
      return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
    }

    private void initialize(final IdentityVerificationSheetContract.Args argsParam,
        final CameraPermissionEnsureable cameraPermissionEnsureableParam,
        final AppSettingsOpenable appSettingsOpenableParam,
        final VerificationFlowFinishable verificationFlowFinishableParam,
        final ViewModelProvider.Factory identityViewModelFactoryParam,
        final ViewModelStoreOwner viewModelStoreOwnerParam,
        final FallbackUrlLauncher fallbackUrlLauncherParam) {
      this.argsProvider = InstanceFactory.create(argsParam);
      // Memoized per subcomponent. It combines the parent's Context, repository binding and global
      // scope with this subcomponent's args, so each activity graph has exactly one request
      // factory. The FPS tracker, the screen tracker and every model performance tracker share it.
      this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityActivityFallbackComponentImpl.contextProvider, argsProvider, identityActivityFallbackComponentImpl.bindRepositoryProvider, identityActivityFallbackComponentImpl.provideGlobalScopeProvider));
      // Both trackers are memoized and take the memoized request factory provider, so they must be
      // created after it.
      this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
    }

    @Override
    public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory() {
      // Each call builds a new view-model factory with a fresh model performance tracker, blur
      // detector and view-model lookup, alongside the shared FPS tracker and request factory. The
      // selfie variant below takes the same inputs except the IdentityViewModel.
      return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
    }

    @Override
    public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory() {
      return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      // Repository, model fetcher and IO come from the parent graph, so every subcomponent of one
      // component returns the same instances.
      return identityActivityFallbackComponentImpl.bindRepositoryProvider.get();
    }

    @Override
    public IdentityModelFetcher getIdentityModelFetcher() {
      return identityActivityFallbackComponentImpl.bindIDDetectorFetcherProvider.get();
    }

    @Override
    public IdentityIO getIdentityIO() {
      return identityActivityFallbackComponentImpl.bindIdentityIOProvider.get();
    }

    @Override
    public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
      // Returns the same object on every call within this subcomponent, the one the trackers also
      // hold.
      return identityAnalyticsRequestFactoryProvider.get();
    }

    @Override
    public FPSTracker getFpsTracker() {
      return fPSTrackerProvider.get();
    }

    @Override
    public ScreenTracker getScreenTracker() {
      return screenTrackerProvider.get();
    }

    @Override
    public IdentityVerificationSheetContract.Args getVerificationArgs() {
      // Returns the stored args directly; argsProvider wraps this same object for the request
      // factory.
      return args;
    }

    @Override
    public IdentityImageHandler getIdentityImageHandler() {
      // A new handler on each call, each wrapping the parent's single IO instance.
      return new IdentityImageHandler(identityActivityFallbackComponentImpl.bindIdentityIOProvider.get());
    }

    @Override
    public InterpreterInitializer getTfLiteInitializer() {
      return identityActivityFallbackComponentImpl.provideInterpreterInitializerProvider.get();
    }
  }
}
