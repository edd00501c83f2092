/*
 * Exercises TLVUtility's tag checks, its logging switch, and parseTlv on a null buffer and on a
 * one-byte-value TLV, printing each result or the error raised. The tag bytes follow BER-TLV
 * coding. 0x6F has bit 0x20 set, which marks a constructed tag, and 0x5A does not. 0xDF has both
 * top bits set, which marks the private class.
 */
package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.objects.ContentType;

import org.junit.Test;

/** Runs TLVUtility's paths that reach no hidden name, and shows where a real TLV stops. */
public class TLVUtilityExample {

    @Test
    public void run() {
        System.out.println("isConstructed(6F) = " + TLVUtility.isConstructed(new byte[] {0x6F}));
        System.out.println("isConstructed(5A) = " + TLVUtility.isConstructed(new byte[] {0x5A}));
        System.out.println("isPrivateClass(DF 01) = " + TLVUtility.isPrivateClass(new byte[] {(byte) 0xDF, 0x01}));
        TLVUtility.switchLogging(true);
        System.out.println("switchLogging(true) done");
        try {
            // With a null buffer the failure is caught as LibraryUncheckedException and only its
            // code is printed.
            TLVUtility.parseTlv(null, ContentType.TLV, "");
        } catch (LibraryUncheckedException e) {
            System.out.println("parseTlv(null) fails: " + e.getCode());
        }
        try {
            // 5A 01 01 reads as tag 5A, length 1, value 01. Any RuntimeException is caught, so the
            // type and message of whatever stops the parse are printed.
            TLVUtility.parseTlv(new byte[] {0x5A, 0x01, 0x01}, ContentType.TLV, "");
        } catch (RuntimeException e) {
            System.out.println("parseTlv(5A 01 01) stops at a hidden name: " + e);
        }
    }
}
