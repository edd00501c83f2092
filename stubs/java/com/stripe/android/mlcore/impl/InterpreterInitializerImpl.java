// Stand-in for com.stripe.android.mlcore (not served by any registry): the interpreter initializer
// of the device; the ML models belong to the device and are not rebuilt.
package com.stripe.android.mlcore.impl;

import com.stripe.android.mlcore.base.InterpreterInitializer;

public final class InterpreterInitializerImpl implements InterpreterInitializer {
    public static final InterpreterInitializerImpl INSTANCE = new InterpreterInitializerImpl();

    private InterpreterInitializerImpl() {}
}
