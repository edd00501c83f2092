package com.sylatix.terminalsdk.iso8825;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

/**
 * One parsed BER-TLV: its tag definition, raw tag bytes, length bytes and value, which is a
 * list of BerTlv for a constructed tag and a ByteArrayWrapper otherwise.
 */
public class BerTlv {

    private final Tag tag;
    private final ByteArrayWrapper rawTag;
    private final byte[] lengthBytes;
    private final Object value;
    private final boolean container;

    public BerTlv(Tag tag, ByteArrayWrapper rawTag, byte[] lengthBytes, Object value, boolean container) {
        this.tag = tag;
        this.rawTag = rawTag;
        this.lengthBytes = lengthBytes;
        this.value = value;
        this.container = container;
    }
}
