/*
 * Drives the identity plug-in through IdentityHost as JavaScript would, then asserts the exact
 * ordered log of call answers and events. Each test gets a fresh host whose API server knows one
 * session, "vs_1" with key "ek_1", and closes it afterwards. The cases are a submitted
 * verification, a back press, an unknown session, a missing argument, and an activity result that
 * arrives when no present() call was saved. The log mixes answers and events, so the expected
 * lists also pin their order: each flow's event is logged before present's answer.
 */
package com.getcapacitor.community.stripe.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.getcapacitor.JSObject;
import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult;
import com.stripe.android.identity.IdentityVerificationSheetContract;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StripeIdentityPluginTest {

    private IdentityHost host;

    @Before
    public void load() throws Exception {
        host = new IdentityHost();
        // Only this ID and key pair is known to the server, so create("vs_1") can succeed and any
        // other ID, such as "vs_unknown", fails when the sheet runs.
        host.api.addSession("vs_1", "ek_1");
    }

    @After
    public void close() {
        // Destroys the bridge and closes the API server, so no listener or server outlives the
        // test.
        host.close();
    }

    private void create(String verificationId) {
        host.call("create", new JSObject().put("verificationId", verificationId).put("ephemeralKeySecret", "ek_1"));
    }

    @Test
    public void submittedVerificationResolvesPresent() throws Exception {
        host.call("initialize", new JSObject());
        create("vs_1");
        // present() starts the screen, waits until its page shows, clicks the first content child,
        // then hands the screen's result code and intent back to the host activity.
        Intent started = host.present(IdentityHost.SUBMIT);
        // The started intent's arguments carry the launcher icon of com.example.terminal as the
        // brand logo.
        assertEquals("android.resource://com.example.terminal/mipmap/ic_launcher",
                IdentityVerificationSheetContract.Args.Companion.fromIntent(started).getBrandLogo().toString());
        // Only this test calls initialize, which is why the other logs begin with create.
        assertEquals(List.of("initialize -> {}", "create -> {}", "event identityVerificationSheetCompleted: {}",
                "present -> {\"status\":\"completed\"}"), host.log);
    }

    @Test
    public void backCancels() throws Exception {
        create("vs_1");
        host.present(IdentityHost.BACK);
        assertEquals(List.of("create -> {}", "event identityVerificationSheetCanceled: {}",
                "present -> {\"status\":\"canceled\"}"), host.log);
    }

    @Test
    public void unknownSessionFails() throws Exception {
        // The session is unknown to the server, so the same message reaches both the failed event
        // and present's rejection.
        create("vs_unknown");
        host.present(IdentityHost.SUBMIT);
        assertEquals(List.of("create -> {}",
                "event identityVerificationSheetFailed: {\"message\":\"No such verification session: vs_unknown\"}",
                "present -> rejected: No such verification session: vs_unknown"), host.log);
    }

    @Test
    public void missingArgumentIsRejected() {
        // Without ephemeralKeySecret, create is rejected; present is rejected as well, because no
        // create has succeeded.
        host.call("create", new JSObject().put("verificationId", "vs_1"));
        host.call("present", new JSObject());
        assertEquals(List.of("create -> rejected: verificationId and ephemeralKeySecret are required",
                "present -> rejected: create() must succeed before present()"), host.log);
    }

    @Test
    public void outcomeWithNoSavedCallOnlyNotifies() {
        // The sheet registered first, under request code 1; present() never ran.
        shadowOf(host.activity).callOnActivityResult(1, Activity.RESULT_OK,
                IdentityVerificationSheetContract.Companion.resultIntent(VerificationFlowResult.Completed.INSTANCE));
        // Only the event is logged: no present() answer exists because no call was saved.
        assertEquals(List.of("event identityVerificationSheetCompleted: {}"), host.log);
    }
}
