package com.sylatix.terminalsdk.objects;

/**
 * The length field of a BER-TLV: its raw bytes and the value length they encode.
 */
public class TLVLengthInfo {

    private final byte[] lengthBytes;

    public TLVLengthInfo(byte[] lengthBytes) {
        this.lengthBytes = lengthBytes;
    }

    public byte[] getLengthBytes() {
        return lengthBytes;
    }

    /**
     * Short form: the first byte is the length. Long form: its low 7 bits count the bytes that
     * follow, which hold the length big-endian.
     */
    public int getExpectedNumberOfBytes() {
        int first = lengthBytes[0] & 0xFF;
        if ((first & 0x80) == 0) {
            return first;
        }
        int length = 0;
        for (int i = 1; i < lengthBytes.length; i++) {
            length = (length << 8) | (lengthBytes[i] & 0xFF);
        }
        return length;
    }
}
