// Stand-in for Capacitor's Android library: the host side that loads plug-ins into an activity,
// dispatches JavaScript's calls to their @PluginMethod methods, keeps saved calls and tears the
// plug-ins down with the activity.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Bridge {

    private final Activity activity;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCall> savedCalls = new HashMap<>();
    private int nextCallbackId;

    public Bridge(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Creates the plug-in, names it from @CapacitorPlugin and loads it. */
    public Plugin registerPlugin(Class<? extends Plugin> pluginClass) {
        CapacitorPlugin annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        if (annotation == null) {
            throw new IllegalArgumentException(pluginClass.getName() + " has no @CapacitorPlugin");
        }
        String name = annotation.name().isEmpty() ? pluginClass.getSimpleName() : annotation.name();
        Plugin plugin;
        try {
            plugin = pluginClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create plugin " + name, e);
        }
        plugin.setBridge(this);
        plugins.put(name, plugin);
        plugin.load();
        return plugin;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Calls a plug-in method as JavaScript would; the handler gets each result of the call. */
    public PluginCall callPluginMethod(
            String pluginName, String methodName, JSObject data, PluginCall.ResultHandler handler) {
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            // An unknown name throws here, while Capacitor logs it and rejects the call instead.
            throw new IllegalArgumentException("No plugin named " + pluginName);
        }
        Method method;
        try {
            method = plugin.getClass().getMethod(methodName, PluginCall.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No method " + pluginName + "." + methodName, e);
        }
        if (!method.isAnnotationPresent(PluginMethod.class)) {
            throw new IllegalArgumentException(pluginName + "." + methodName + " is not a @PluginMethod");
        }
        PluginCall call = new PluginCall(String.valueOf(++nextCallbackId), methodName, data, handler);
        try {
            // The method runs at once on the caller's thread, unlike Capacitor, which posts each
            // call to a background handler thread.
            method.invoke(plugin, call);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return call;
    }

    public void saveCall(PluginCall call) {
        savedCalls.put(call.getCallbackId(), call);
    }

    public PluginCall getSavedCall(String callbackId) {
        return callbackId == null ? null : savedCalls.get(callbackId);
    }

    public void releaseCall(PluginCall call) {
        savedCalls.remove(call.getCallbackId());
    }

    /** The host activity is destroyed: every plug-in drops what it holds. */
    public void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.handleOnDestroy();
        }
    }
}
