package com.getcapacitor.community.stripe.identity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.stripe.android.core.networking.DefaultStripeNetworkClient;
import com.stripe.android.identity.IdentityActivity;

import identityapi.IdentityApiServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The identity plug-in's surroundings, for tests and the example: the identity API stand-in, a
 * host activity whose Capacitor bridge loaded the plug-in, JavaScript's part (calls and listeners)
 * and the user's part in the verification screen.
 */
public final class IdentityHost implements AutoCloseable {

    public static final Consumer<Activity> SUBMIT = screen ->
            ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
    @SuppressWarnings("deprecation")
    public static final Consumer<Activity> BACK = Activity::onBackPressed;

    public final IdentityApiServer api = new IdentityApiServer();
    public final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    public final Bridge bridge = new Bridge(activity);
    /** What JavaScript received, in order: each call's answer and each event. */
    public final List<String> log = new ArrayList<>();

    public IdentityHost() throws IOException {
        System.setProperty(DefaultStripeNetworkClient.API_URL_PROPERTY, api.getUrl());
        bridge.registerPlugin(StripeIdentityPlugin.class);
        for (String event : new String[] {StripeIdentity.EVENT_COMPLETED, StripeIdentity.EVENT_CANCELED, StripeIdentity.EVENT_FAILED}) {
            bridge.callPluginMethod("StripeIdentity", "addListener", new JSObject().put("eventName", event),
                    (call, data, error) -> log.add("event " + event + ": " + data));
        }
    }

    public void call(String method, JSObject data) {
        bridge.callPluginMethod("StripeIdentity", method, data, (call, result, error) ->
                log.add(method + " -> " + (error != null ? "rejected: " + error : result)));
    }

    /**
     * JavaScript's present(); the screen the sheet starts runs with the user's part, and its result
     * goes back to the host. Returns the intent that started the screen.
     */
    public Intent present(Consumer<Activity> user) throws InterruptedException {
        call("present", new JSObject());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity screen = runScreen(started.intent, user);
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return started.intent;
    }

    /** Runs IdentityActivity until it shows its page, for the user to act on, or ends by itself. */
    public static Activity runScreen(Intent intent, Consumer<Activity> user) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < 500 && !screen.isFinishing() && content.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!screen.isFinishing()) {
            user.accept(screen);
        }
        return screen;
    }

    @Override
    public void close() {
        bridge.onDestroy();
        api.close();
    }
}
