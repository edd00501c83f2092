// Stand-in for the obfuscation runtime TLVUtility was shipped with. It decodes nothing: it hands
// back the four blank header slots decrypt() reads past, and no text.
package com.sylatix.terminalsdk.internal;

public final class CharCipher {

    private static final int HEADER_SLOTS = 4;

    private CharCipher() {}

    public static char[] decode(long key, char[] chars) {
        return new char[HEADER_SLOTS];
    }
}
