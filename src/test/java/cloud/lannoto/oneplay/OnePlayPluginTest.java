/*
 * Drives the OnePlay Capacitor plugin through a Robolectric activity and bridge. Calls go through
 * callPluginMethod, with results and errors collected in order. Recognitions arrive as broadcasts
 * carrying JSON and a hex HMAC-SHA256 signature. The tests cover storing the live key in shared
 * preferences, rejecting short keys, accepting only correctly signed recognitions and flagging
 * them live or test, holding a recognition until the first listener, and teardown.
 */
package cloud.lannoto.oneplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnePlayPluginTest {

    /**
     * It has 21 characters, so it passes the 16-character minimum that setKey enforces.
     */
    private static final String LIVE_KEY = "0123456789abcdef-live";

    private Activity activity;
    private Bridge bridge;
    /**
     * The callbacks fill these lists in arrival order, so tests index them by call position.
     */
    private final List<JSObject> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final List<JSObject> events = new ArrayList<>();

    @Before
    public void loadPlugin() {
        // setup() runs the activity through create, start and resume, so the bridge is given a
        // running activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = new Bridge(activity);
        bridge.registerPlugin(OnePlayPlugin.class);
    }

    private void call(String method, JSObject data) {
        // A non-null error goes to errors and anything else to results, so each completed call
        // adds to exactly one list.
        bridge.callPluginMethod("OnePlay", method, data, (call, result, error) -> {
            if (error != null) {
                errors.add(error);
            } else {
                results.add(result);
            }
        });
    }

    private void listen() {
        // Registers for recognition events, and each delivered payload is appended to events.
        bridge.callPluginMethod("OnePlay", "addListener",
                new JSObject().put("eventName", "recognition"), (call, data, error) -> events.add(data));
    }

    private void broadcast(String json, String key) throws Exception {
        // Signs the exact UTF-8 bytes of the JSON under the given key. A different key or a
        // changed body therefore gives a signature the tests expect the plugin to refuse.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(json.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so each of the 32 MAC bytes becomes two lowercase
            // characters, 64 in all.
            hex.append(String.format("%02x", b));
        }
        activity.sendBroadcast(new Intent(OnePlayPlugin.ACTION)
                .putExtra("json", json).putExtra("signature", hex.toString()));
        // Broadcasts are delivered on the main looper, so idling it here finishes delivery before
        // the test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keyIsTrimmedStoredReportedAndCleared() {
        call("getStatus", new JSObject());
        // The spaces around the key check that setKey trims it before storing.
        call("setKey", new JSObject().put("key", "  " + LIVE_KEY + "  "));
        // Reads shared preferences directly, with mode 0, to see exactly what setKey persisted.
        assertEquals(LIVE_KEY, activity.getSharedPreferences("OnePlay", 0).getString("liveKey", null));
        call("getStatus", new JSObject());
        call("clearKey", new JSObject());
        call("getStatus", new JSObject());

        // Each successful call adds one result, so indexes 0, 2 and 4 are the three getStatus
        // replies before setKey, after it, and after clearKey.
        assertFalse(results.get(0).optBoolean("hasLiveKey"));
        assertTrue(results.get(2).optBoolean("hasLiveKey"));
        assertFalse(results.get(4).optBoolean("hasLiveKey"));
    }

    @Test
    public void shortKeyIsRejectedEvenWhenPadded() {
        // Padded to exactly 16 characters but 9 after trimming, so the length check must use the
        // trimmed key. A missing key gets the same message.
        call("setKey", new JSObject().put("key", "   short-key    "));
        call("setKey", new JSObject());
        assertEquals(List.of("Key must be at least 16 characters", "Key must be at least 16 characters"),
                errors);
        // Neither call produced a result, so a rejected setKey reports only through the error
        // path.
        assertTrue(results.isEmpty());
    }

    @Test
    public void signedRecognitionsReachListenersWithTheirMode() throws Exception {
        listen();
        call("setKey", new JSObject().put("key", LIVE_KEY));
        // The four broadcasts pair each mode with a key: test mode with the test key, live mode
        // with the live key, live mode with only the test key, and test mode with an unrelated
        // key.
        broadcast("{\"mode\":\"test\",\"id\":1}", OneplayVerifier.TEST_KEY);
        broadcast("{\"mode\":\"live\",\"id\":2}", LIVE_KEY);
        broadcast("{\"mode\":\"live\",\"id\":3}", OneplayVerifier.TEST_KEY);
        broadcast("{\"mode\":\"test\",\"id\":4}", "some-other-key-entirely");

        // Only the first two pass, which shows that a live-mode body needs the stored live key and
        // that an unknown key is refused in either mode.
        assertEquals(2, events.size());
        assertEquals("{\"mode\":\"test\",\"id\":1}", events.get(0).getString("json"));
        assertFalse(events.get(0).optBoolean("live"));
        assertEquals("{\"mode\":\"live\",\"id\":2}", events.get(1).getString("json"));
        assertTrue(events.get(1).optBoolean("live"));
    }

    @Test
    public void recognitionBeforeAnyListenerIsKeptForTheFirstOne() throws Exception {
        // No listener exists yet, so the recognition is held and nothing is recorded.
        broadcast("{\"mode\":\"test\"}", OneplayVerifier.TEST_KEY);
        assertTrue(events.isEmpty());
        listen();
        // Registering the first listener delivers the held event at once, without another
        // broadcast.
        assertEquals(1, events.size());
        assertFalse(events.get(0).optBoolean("live"));
    }

    @Test
    public void destroyedPluginHearsNothingAndTearsDownTwice() throws Exception {
        listen();
        // The repeated onDestroy checks that teardown tolerates a second call, and the broadcast
        // after it must reach no listener.
        bridge.onDestroy();
        bridge.onDestroy();
        broadcast("{\"mode\":\"test\"}", OneplayVerifier.TEST_KEY);
        assertTrue(events.isEmpty());
    }
}
