// Stand-in for com.stripe.android.mlcore (not served by any registry): readies the on-device model
// interpreter. The ML models belong to the device and are not rebuilt.
package com.stripe.android.mlcore.base;

public interface InterpreterInitializer {}
