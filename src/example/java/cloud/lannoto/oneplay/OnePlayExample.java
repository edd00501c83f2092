/*
 * Runs the OnePlay plug-in inside a Robolectric activity through a Capacitor bridge, and drives it
 * with the calls a web app would make and the broadcasts a sender would send, printing each
 * resolve, reject and event. Each broadcast carries a JSON payload and a lowercase hex HMAC-SHA256
 * signature over its UTF-8 bytes. sendSigned builds both and then drains the main looper, so the
 * plug-in's receiver has run before the next step. A key is set, checked and cleared between
 * broadcasts, so each broadcast meets whatever key is in force at that moment.
 */
package cloud.lannoto.oneplay;

import android.app.Activity;
import android.content.Intent;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Capacitor bridge loads the OnePlay plug-in into an activity and calls it as JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayExample {

    /**
     * Shared by the plain calls: prints the method name, then the rejection error if there is one,
     * otherwise the resolved data.
     */
    private static final PluginCall.ResultHandler PRINT = (call, data, error) ->
            System.out.println(call.getMethodName() + " -> " + (error != null ? "rejected: " + error : data));

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bridge bridge = new Bridge(activity);
        bridge.registerPlugin(OnePlayPlugin.class);

        // Sent before addListener below and signed with the verifier's test key, so no recognition
        // listener is registered yet when it arrives.
        sendSigned(activity, "{\"mode\":\"test\",\"title\":\"before listening\"}", OneplayVerifier.TEST_KEY);
        bridge.callPluginMethod("OnePlay", "addListener", new JSObject().put("eventName", "recognition"),
                (call, data, error) -> System.out.println("event recognition: " + data));
        bridge.callPluginMethod("OnePlay", "getStatus", new JSObject(), PRINT);
        bridge.callPluginMethod("OnePlay", "setKey", new JSObject().put("key", "short"), PRINT);
        // This key is first set with surrounding spaces and later used to sign the live broadcast.
        String liveKey = "example-live-key-0001";
        bridge.callPluginMethod("OnePlay", "setKey", new JSObject().put("key", " " + liveKey + " "), PRINT);
        bridge.callPluginMethod("OnePlay", "getStatus", new JSObject(), PRINT);
        sendSigned(activity, "{\"mode\":\"live\",\"title\":\"live\"}", liveKey);
        // Signed with a key other than the one set, so its HMAC cannot match one computed with
        // liveKey.
        sendSigned(activity, "{\"mode\":\"live\",\"title\":\"forged\"}", "not-the-key");
        bridge.callPluginMethod("OnePlay", "clearKey", new JSObject(), PRINT);
        bridge.callPluginMethod("OnePlay", "getStatus", new JSObject(), PRINT);
        bridge.onDestroy();
    }

    private static void sendSigned(Activity activity, String json, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // HMAC-SHA256 yields 32 bytes, so the signature is 64 lowercase hex characters.
        for (byte b : mac.doFinal(json.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        System.out.println("broadcast " + json);
        activity.sendBroadcast(new Intent(OnePlayPlugin.ACTION).putExtra("json", json).putExtra("signature", hex.toString()));
        // The receiver runs on the main looper; idling it here delivers the broadcast now, so
        // printed outcomes follow call order.
        ShadowLooper.idleMainLooper();
    }
}
