/*
 * Builds the object graph for the identity verification flow in two levels. The first level is a
 * root component created once from an Android Context. The second is an activity-level
 * subcomponent built from seven objects the caller supplies. The root wires providers for
 * coroutine contexts, the network client, file IO, the repository, a global coroutine scope, the
 * model fetcher and the interpreter initializer; DoubleCheck wraps most of them so each yields one
 * shared instance for the root's lifetime. The subcomponent reads those root providers through a
 * back reference and adds its own analytics factory, FPS tracker and screen tracker. Injecting
 * IdentityActivity gives it the two coroutine contexts and a provider of subcomponent builders, so
 * the activity builds its subcomponent later, once it has the seven objects.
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

/**
 * Public entry point whose only member is the static builder; the private constructor blocks
 * instantiation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIdentityVerificationSheetComponent {
  private DaggerIdentityVerificationSheetComponent() {
  }

  // Each call returns a new Builder, so separate calls produce separate root components, each with
  // its own set of cached singletons.
  public static IdentityVerificationSheetComponent.Builder builder() {
    return new Builder();
  }

  // Holds the single required input, a Context, until build() is called.
  private static final class Builder implements IdentityVerificationSheetComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // Preconditions.checkNotNull throws on null here, so a null Context fails when it is passed
      // in, not later inside build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityVerificationSheetComponent build() {
      // Throws IllegalStateException if context() was never called, before any provider is wired.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A fresh CoroutineContextModule is created here because the builder offers no way to pass
      // one in; it is the only source of the UI and work contexts.
      return new IdentityVerificationSheetComponentImpl(new CoroutineContextModule(), context);
    }
  }

  // Root component: its provider fields are assigned once in initialize and later read by
  // IdentityActivitySubcomponentImpl through the back reference it receives.
  private static final class IdentityVerificationSheetComponentImpl implements IdentityVerificationSheetComponent {
    private final Context context;

    /**
     * Self-reference that is handed to every subcomponent builder so subcomponents reach the
     * root's providers and its context field.
     */
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so every get() yields a new builder and every activity built
     * from it gets its own subcomponent.
     */
    private Provider<IdentityActivitySubcomponent.Builder> identityActivitySubcomponentBuilderProvider;

    private Provider<CoroutineContext> provideUIContextProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<Context> contextProvider;

    private Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    private Provider<DefaultIdentityIO> defaultIdentityIOProvider;

    /**
     * Interface-typed view of defaultIdentityIOProvider; the DoubleCheck wrap makes all consumers
     * share one DefaultIdentityIO.
     */
    private Provider<IdentityIO> bindIdentityIOProvider;

    private Provider<DefaultIdentityRepository> defaultIdentityRepositoryProvider;

    private Provider<IdentityRepository> bindRepositoryProvider;

    private Provider<CoroutineScope> provideGlobalScopeProvider;

    private Provider<DefaultIdentityModelFetcher> defaultIdentityModelFetcherProvider;

    private Provider<IdentityModelFetcher> bindIDDetectorFetcherProvider;

    private Provider<InterpreterInitializer> provideInterpreterInitializerProvider;

    private IdentityVerificationSheetComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      // Kept as a plain field as well as in contextProvider because laplacianBlurDetector() reads
      // the Context directly.
      this.context = contextParam;
      initialize(coroutineContextModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Anonymous provider capturing the root through identityVerificationSheetComponentImpl, so
      // each built subcomponent shares this root's singletons.
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityVerificationSheetComponentImpl);
        }
      };
      // DoubleCheck caches the first result, so every later injection receives the same UI
      // CoroutineContext; the same holds for the work context below.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // InstanceFactory returns the given Context on every get(), so no caching wrapper is needed.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // Unscoped factory that would build a new DefaultIdentityIO on each get(); consumers go
      // through bindIdentityIOProvider, which caches one.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = DoubleCheck.provider((Provider) defaultIdentityIOProvider);
      // The repository factory captures the network client, IO and context providers as they are
      // at this moment, so those fields must be assigned above it; moving this line up would hand
      // it null fields.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      // Every repository consumer, including each subcomponent's analytics factory and the model
      // fetcher, shares this single DefaultIdentityRepository.
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) defaultIdentityRepositoryProvider);
      this.provideGlobalScopeProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider((Provider) defaultIdentityModelFetcherProvider);
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity identityActivity) {
      injectIdentityActivity(identityActivity);
    }

    /**
     * Sets three members: the builder provider itself, not a built builder, plus the two coroutine
     * contexts; repeated injections receive the same contexts because their providers are cached.
     */
    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }

    /**
     * Per-activity builder; each setter rejects null, and build() requires all seven values to
     * have been set.
     */
    private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      private IdentityVerificationSheetContract.Args args;

      private CameraPermissionEnsureable cameraPermissionEnsureable;

      private AppSettingsOpenable appSettingsOpenable;

      private VerificationFlowFinishable verificationFlowFinishable;

      private ViewModelProvider.Factory identityViewModelFactory;

      private ViewModelStoreOwner viewModelStoreOwner;

      private FallbackUrlLauncher fallbackUrlLauncher;

      private IdentityActivitySubcomponentBuilder(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImplParam) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImplParam;
      }

      @Override
      public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args args) {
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
        // Each missing value makes build() throw IllegalStateException naming that type, checked
        // in this order, so the first unset one is reported.
        Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
        Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
        Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
        Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
        Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
        Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
        Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
        return new IdentityActivitySubcomponentImpl(identityVerificationSheetComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
      }
    }

    /**
     * Activity-level component: its DoubleCheck providers cache per subcomponent, while root
     * singletons are shared by every subcomponent built from the same root.
     */
    private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
      private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      private final VerificationFlowFinishable verificationFlowFinishable;

      private final ViewModelProvider.Factory identityViewModelFactory;

      private final ViewModelStoreOwner viewModelStoreOwner;

      /**
       * Kept as a field as well as in argsProvider so getVerificationArgs() returns it without
       * going through a provider.
       */
      private final IdentityVerificationSheetContract.Args args;

      private Provider<IdentityVerificationSheetContract.Args> argsProvider;

      private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

      private Provider<FPSTracker> fPSTrackerProvider;

      private Provider<ScreenTracker> screenTrackerProvider;

      private IdentityActivitySubcomponentImpl(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImplParam,
          IdentityVerificationSheetContract.Args argsParam,
          CameraPermissionEnsureable cameraPermissionEnsureableParam,
          AppSettingsOpenable appSettingsOpenableParam,
          VerificationFlowFinishable verificationFlowFinishableParam,
          ViewModelProvider.Factory identityViewModelFactoryParam,
          ViewModelStoreOwner viewModelStoreOwnerParam,
          FallbackUrlLauncher fallbackUrlLauncherParam) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImplParam;
        this.verificationFlowFinishable = verificationFlowFinishableParam;
        this.identityViewModelFactory = identityViewModelFactoryParam;
        this.viewModelStoreOwner = viewModelStoreOwnerParam;
        this.args = argsParam;

        initialize(argsParam, cameraPermissionEnsureableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, viewModelStoreOwnerParam, fallbackUrlLauncherParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final IdentityVerificationSheetContract.Args argsParam,
          final CameraPermissionEnsureable cameraPermissionEnsureableParam,
          final AppSettingsOpenable appSettingsOpenableParam,
          final VerificationFlowFinishable verificationFlowFinishableParam,
          final ViewModelProvider.Factory identityViewModelFactoryParam,
          final ViewModelStoreOwner viewModelStoreOwnerParam,
          final FallbackUrlLauncher fallbackUrlLauncherParam) {
        this.argsProvider = InstanceFactory.create(argsParam);
        // One analytics request factory per subcomponent, combining this activity's args with the
        // root's context, repository and global scope; two subcomponents get different factories
        // but the same repository.
        this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityVerificationSheetComponentImpl.contextProvider, argsProvider, identityVerificationSheetComponentImpl.bindRepositoryProvider, identityVerificationSheetComponentImpl.provideGlobalScopeProvider));
        // Both trackers wrap the same cached analytics factory, so their events share one set of
        // args.
        this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
        this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      }

      /**
       * Unscoped: each call creates a new ModelPerformanceTracker, though all of them share the
       * subcomponent's analytics factory.
       */
      private ModelPerformanceTracker modelPerformanceTracker() {
        return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get());
      }

      /**
       * Unscoped: each call builds a new detector from the root's Context.
       */
      private LaplacianBlurDetector laplacianBlurDetector() {
        return new LaplacianBlurDetector(identityVerificationSheetComponentImpl.context);
      }

      /**
       * Not cached here; each call delegates to the module's static provider with the
       * caller-supplied factory and owner, which fails with NullPointerException if the module
       * returns null.
       */
      private IdentityViewModel identityViewModel() {
        return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
      }

      @Override
      public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory() {
        // Each call builds a new view model factory with a fresh performance tracker and blur
        // detector, but the same FPS tracker and analytics factory.
        return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
      }

      @Override
      public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory() {
        // Same wiring as the document factory except that no IdentityViewModel is looked up or
        // passed.
        return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
      }

      @Override
      public IdentityRepository getIdentityRepository() {
        // Returns the root's shared repository, so every subcomponent of one root sees the same
        // instance.
        return identityVerificationSheetComponentImpl.bindRepositoryProvider.get();
      }

      @Override
      public IdentityModelFetcher getIdentityModelFetcher() {
        return identityVerificationSheetComponentImpl.bindIDDetectorFetcherProvider.get();
      }

      @Override
      public IdentityIO getIdentityIO() {
        return identityVerificationSheetComponentImpl.bindIdentityIOProvider.get();
      }

      @Override
      public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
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
        return args;
      }

      @Override
      public IdentityImageHandler getIdentityImageHandler() {
        // A new handler per call, all wrapping the root's single IdentityIO.
        return new IdentityImageHandler(identityVerificationSheetComponentImpl.bindIdentityIOProvider.get());
      }

      @Override
      public InterpreterInitializer getTfLiteInitializer() {
        return identityVerificationSheetComponentImpl.provideInterpreterInitializerProvider.get();
      }
    }
  }
}
