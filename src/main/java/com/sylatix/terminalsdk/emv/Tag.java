/*
 * Keeps an EMV tag's definition in final fields, all set by the nine-argument constructor. The two
 * shorter constructors fill defaults: the five-argument one sets Rule.NONE and null purposes,
 * sources and error, and the eight-argument one leaves only the sources null. getNTag folds the
 * tag bytes into one int, and the other getters return the stored references.
 */
package com.sylatix.terminalsdk.emv;

/**
 * The definition of an EMV tag: its bytes, value format, length bounds, name, purposes, the rule
 * applied on update, which sources may update it, and the error reported when it is invalid.
 */
public class Tag {

    public enum Format {
        b
    }

    public enum Rule {
        NONE
    }

    public enum SourceSignal {
        RA,
        K,
        ACT
    }

    private final byte[] tag;
    private final Format format;
    private final int minLen;
    private final int maxLen;
    private final String name;
    private final String[] purposes;
    private final Rule ruleToApply;
    private final SourceSignal[] updateSources;
    private final String error;

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name) {
        // The rule defaults to Rule.NONE rather than null, so getRuleToApply returns a value for
        // tags built this way.
        this(tag, format, minLen, maxLen, name, null, Rule.NONE, null, null);
    }

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name, String[] purposes,
               Rule ruleToApply, String error) {
        // updateSources stays null, so callers of getUpdateSources must handle null for tags built
        // this way.
        this(tag, format, minLen, maxLen, name, purposes, ruleToApply, null, error);
    }

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name, String[] purposes,
               Rule ruleToApply, SourceSignal[] updateSources, String error) {
        // The arrays are stored without copying, so later changes the caller makes to them show
        // through this object.
        this.tag = tag;
        this.format = format;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.name = name;
        this.purposes = purposes;
        this.ruleToApply = ruleToApply;
        this.updateSources = updateSources;
        this.error = error;
    }

    /** The tag bytes as one big-endian number. */
    public int getNTag() {
        // An empty tag array yields 0.
        int n = 0;
        for (byte b : tag) {
            // Masking with 0xFF stops sign extension. Bytes 9F 02 give 0x9F, then (0x9F << 8) |
            // 0x02 = 0x9F02 = 40706. Without the mask, the negative byte would set all the high
            // bits. With more than four bytes, the first ones are shifted out of the int.
            n = (n << 8) | (b & 0xFF);
        }
        return n;
    }

    public Format getFormat() {
        return format;
    }

    public int getMinLen() {
        return minLen;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public String getName() {
        return name;
    }

    public Rule getRuleToApply() {
        return ruleToApply;
    }

    public SourceSignal[] getUpdateSources() {
        // Returns the stored array itself, which may be null.
        return updateSources;
    }

    public String getError() {
        return error;
    }
}
