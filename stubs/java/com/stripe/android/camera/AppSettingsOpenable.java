// Stand-in for com.stripe.android.camera (not served by any registry): a screen that can open the
// app's settings. Camera capture belongs to the device and is not rebuilt.
package com.stripe.android.camera;

public interface AppSettingsOpenable {}
