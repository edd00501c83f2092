/*
 * Receives broadcasts that carry a JSON payload and a hex signature, and classifies each one with
 * OneplayVerifier against the live key stored in private preferences. Accepted payloads go to
 * JavaScript as "recognition" events with a live flag, and rejected ones are only logged. load
 * registers the receiver and handleOnDestroy unregisters it, while setKey, clearKey and getStatus
 * manage the stored key that handle reads on every broadcast.
 */
package cloud.lannoto.oneplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "OnePlay")
public class OnePlayPlugin extends Plugin {

    private static final String TAG = "OnePlay";
    static final String ACTION = "cloud.oneplay.RECOGNITION";
    private static final String PREFS = "OnePlay";
    private static final String KEY_LIVE = "liveKey";

    private BroadcastReceiver receiver;

    @Override
    public void load() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handle(intent);
            }
        };
        // RECEIVER_EXPORTED lets other apps deliver this action, so whether a broadcast is
        // accepted rests on the signature check in handle.
        ContextCompat.registerReceiver(
                getContext(), receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void handleOnDestroy() {
        if (receiver != null) {
            try {
                // Unregistering a receiver twice throws IllegalArgumentException, and nulling the
                // field afterwards makes a repeated destroy a no-op.
                getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            receiver = null;
        }
    }

    private void handle(Intent intent) {
        String json = intent.getStringExtra("json");
        String sig = intent.getStringExtra("signature");
        // With no key stored, the empty default is shorter than MIN_LIVE_KEY_LENGTH, so classify
        // checks only the test key and can return at most TEST.
        int result = OneplayVerifier.classify(json, sig, prefs().getString(KEY_LIVE, ""));
        if (result == OneplayVerifier.REJECT) {
            Log.w(TAG, "Rejected broadcast (bad/missing signature or mode)");
            return;
        }
        JSObject ret = new JSObject();
        ret.put("json", json);
        ret.put("live", result == OneplayVerifier.LIVE);
        // The final true asks Capacitor to keep the event for a listener that registers later.
        notifyListeners("recognition", ret, true);
    }

    @PluginMethod
    public void setKey(PluginCall call) {
        String key = call.getString("key", "");
        // Trimming happens before the length check, so a key padded with spaces to reach 16
        // characters is rejected, and only the trimmed value is stored.
        key = key == null ? "" : key.trim();
        if (key.length() < OneplayVerifier.MIN_LIVE_KEY_LENGTH) {
            call.reject("Key must be at least " + OneplayVerifier.MIN_LIVE_KEY_LENGTH + " characters");
            return;
        }
        prefs().edit().putString(KEY_LIVE, key).apply();
        call.resolve();
    }

    @PluginMethod
    public void clearKey(PluginCall call) {
        prefs().edit().remove(KEY_LIVE).apply();
        call.resolve();
    }

    @PluginMethod
    public void getStatus(PluginCall call) {
        String key = prefs().getString(KEY_LIVE, "");
        JSObject ret = new JSObject();
        ret.put("hasLiveKey", key.length() >= OneplayVerifier.MIN_LIVE_KEY_LENGTH);
        call.resolve(ret);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
