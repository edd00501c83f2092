package com.sylatix.terminalsdk.objects;

/**
 * What a byte array holds: tags only, full TLVs, a tagged data object or a data object list.
 */
public enum ContentType {
    T,
    TLV,
    TDO,
    DOL
}
