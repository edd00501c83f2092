/*
 * Tests the Dagger wiring behind IdentityActivity. The first test launches the verification screen
 * directly, with no sheet behind it, and checks that submitting still gives RESULT_OK and a
 * Completed result. The second injects a bare activity from a sheet component built on the test
 * application and builds two activity subcomponents from it. It then asserts which bindings the
 * two subcomponents share, which stay fixed within one subcomponent, and which are created anew on
 * each request. ARGS is the single argument instance for both tests and for every subcomponent
 * built here.
 */
package com.stripe.android.identity.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.getcapacitor.community.stripe.identity.IdentityHost;
import com.stripe.android.identity.IdentityActivity;
import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityInjectionTest {

    /**
     * Session "vs_1" and key "ek_1" match the session the first test registers; the logo is empty
     * and the final 0 is the injector key described in the first test.
     */
    private static final IdentityVerificationSheetContract.Args ARGS =
            new IdentityVerificationSheetContract.Args("vs_1", "ek_1", Uri.EMPTY, 0);

    @Test
    public void screenWithoutItsSheetUsesTheFallbackComponent() throws Exception {
        // try-with-resources destroys the bridge and closes the server even when an assertion
        // fails.
        try (IdentityHost host = new IdentityHost()) {
            host.api.addSession("vs_1", "ek_1");
            // Injector key 0 belongs to no sheet, as after the process was re-created.
            Activity screen = IdentityHost.runScreen(
                    new IdentityVerificationSheetContract().createIntent(host.activity, ARGS), IdentityHost.SUBMIT);
            // RESULT_OK with a Completed parse shows that the screen ran the whole flow through
            // the fallback component instead of finishing on its own.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(new IdentityVerificationSheetContract().parseResult(Activity.RESULT_OK,
                    shadowOf(screen).getResultIntent()) instanceof VerificationFlowResult.Completed);
        }
    }

    @Test
    public void subcomponentsShareTheParentsBindingsAndKeepTheirOwn() {
        // Constructed rather than launched, so only inject populates it; inject must run before
        // getSubComponentBuilderProvider is read.
        IdentityActivity activity = new IdentityActivity();
        DaggerIdentityVerificationSheetComponent.builder()
                .context(RuntimeEnvironment.getApplication()).build().inject(activity);
        IdentityActivitySubcomponent first = subcomponent(activity);
        IdentityActivitySubcomponent second = subcomponent(activity);

        // These four getters return the same instance across both subcomponents, so those bindings
        // live at the parent component's level.
        assertSame(first.getIdentityRepository(), second.getIdentityRepository());
        assertSame(first.getIdentityIO(), second.getIdentityIO());
        assertSame(first.getIdentityModelFetcher(), second.getIdentityModelFetcher());
        assertSame(first.getTfLiteInitializer(), second.getTfLiteInitializer());
        // Compared only within the first subcomponent: repeated requests return one instance,
        // which says nothing about sharing with the second.
        assertSame(first.getFpsTracker(), first.getFpsTracker());
        assertSame(first.getScreenTracker(), first.getScreenTracker());
        // This factory differs between the two subcomponents.
        assertNotSame(first.getIdentityAnalyticsRequestFactory(), second.getIdentityAnalyticsRequestFactory());
        // Two requests on the same subcomponent give different handlers, so a new one is made on
        // each request.
        assertNotSame(first.getIdentityImageHandler(), first.getIdentityImageHandler());
        // The arguments object passed to the builder is handed back as the same instance.
        assertSame(ARGS, first.getVerificationArgs());
    }

    /**
     * Fills each role the builder needs with the activity itself, plus a view model factory built
     * from the activity's UI and work contexts and a supplier that returns null.
     */
    private static IdentityActivitySubcomponent subcomponent(IdentityActivity activity) {
        return activity.getSubComponentBuilderProvider().get()
                .args(ARGS)
                .cameraPermissionEnsureable(activity)
                .appSettingsOpenable(activity)
                .verificationFlowFinishable(activity)
                .identityViewModelFactory(new IdentityViewModel.IdentityViewModelFactory(
                        activity.getUiContext(), activity.getWorkContext(), () -> null))
                .viewModelStoreOwner(activity)
                .fallbackUrlLauncher(activity)
                .build();
    }
}
