// Stand-in for Capacitor's Android library: one call from JavaScript to a plug-in method, with its
// arguments; it is completed by resolve or reject, whose result goes back to the caller.
package com.getcapacitor;

public class PluginCall {

    /** Receives what the plug-in answers: data on success, or an error message. */
    public interface ResultHandler {
        void onResult(PluginCall call, JSObject data, String error);
    }

    private final String callbackId;
    private final String methodName;
    private final JSObject data;
    private final ResultHandler handler;
    private boolean keepAlive;

    public PluginCall(String callbackId, String methodName, JSObject data, ResultHandler handler) {
        this.callbackId = callbackId;
        this.methodName = methodName;
        this.data = data;
        this.handler = handler;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getMethodName() {
        return methodName;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        handler.onResult(this, result, null);
    }

    public void reject(String message) {
        handler.onResult(this, null, message);
    }
}
