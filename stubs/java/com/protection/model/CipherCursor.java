// Stand-in for the obfuscation runtime TLVUtility was shipped with: a position while decoding.
package com.protection.model;

public class CipherCursor {
    public int position;
}
