// Stand-in for the obfuscation runtime TLVUtility was shipped with. It caches and builds no
// hidden methods.
package com.protection.cache;

public final class MethodCache {

    private MethodCache() {}

    public static Object get(int id) {
        return null;
    }

    public static Object create(char salt, int id, int offset, int length, boolean isStatic,
                                String name, Class[] parameterTypes) {
        return null;
    }
}
