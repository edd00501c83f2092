// Stand-in for Capacitor's Android library: the base class of a plug-in. The Bridge creates it,
// hands it the bridge and calls load(); events go to the listeners JavaScript added, or are kept
// until one attaches when the plug-in asks for that.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Plugin {

    private Bridge bridge;
    private final Map<String, List<PluginCall>> listeners = new HashMap<>();
    private final Map<String, List<JSObject>> retainedEvents = new HashMap<>();

    void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }

    protected String getLogTag() {
        return "Capacitor/" + getClass().getSimpleName();
    }

    public void load() {}

    protected void handleOnDestroy() {}

    /** JavaScript's addListener(eventName, callback): the call stays open and gets each event. */
    @PluginMethod(returnType = PluginMethod.RETURN_CALLBACK)
    public void addListener(PluginCall call) {
        String eventName = call.getString("eventName");
        call.setKeepAlive(true);
        listeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(call);
        List<JSObject> retained = retainedEvents.remove(eventName);
        if (retained != null) {
            for (JSObject data : retained) {
                call.resolve(data);
            }
        }
    }

    protected void notifyListeners(String eventName, JSObject data) {
        notifyListeners(eventName, data, false);
    }

    protected void notifyListeners(String eventName, JSObject data, boolean retainUntilConsumed) {
        List<PluginCall> calls = listeners.get(eventName);
        if (calls == null || calls.isEmpty()) {
            if (retainUntilConsumed) {
                retainedEvents.computeIfAbsent(eventName, k -> new ArrayList<>()).add(data);
            }
            return;
        }
        for (PluginCall call : calls) {
            call.resolve(data);
        }
    }
}
