/*
 * Holds one byte array and grows it by copying on each append, returning itself so calls chain.
 * getBytes returns the current array, not a copy.
 */
package com.sylatix.terminalsdk.utility;

import java.util.Arrays;

/**
 * A growable byte array.
 */
public class ByteArrayWrapper {

    private byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ByteArrayWrapper append(byte[] more) {
        // Arrays.copyOf pads to the joined length and the tail is then filled, so 2 bytes plus 3
        // give a new 5-byte array.
        byte[] joined = Arrays.copyOf(bytes, bytes.length + more.length);
        System.arraycopy(more, 0, joined, bytes.length, more.length);
        bytes = joined;
        return this;
    }
}
