// Stand-in for the obfuscation runtime TLVUtility was shipped with. It holds no class table, so
// no hidden class is found.
package com.sylatix.terminalsdk.internal;

public final class ClassTable {

    private ClassTable() {}

    public static Object lookup(int index, int key, char salt) {
        return null;
    }
}
