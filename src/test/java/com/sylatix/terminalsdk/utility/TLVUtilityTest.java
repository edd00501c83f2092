/*
 * Checks TLVUtility's tag-bit tests on a tag's first byte and how parseTlv handles null and
 * all-zero input.
 */
package com.sylatix.terminalsdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.objects.ContentType;

import org.junit.Test;

public class TLVUtilityTest {

    @Test
    public void tagClassBitsAreReadFromTheFirstByte() {
        // 0x6F has bit 0x20 set and 0x5A has it clear, and that bit marks a constructed tag in
        // BER-TLV.
        assertTrue(TLVUtility.isConstructed(new byte[] {0x6F}));
        assertFalse(TLVUtility.isConstructed(new byte[] {0x5A}));
        // 0xDF starts with bits 11, the private class, while 0x5A starts with 01.
        assertTrue(TLVUtility.isPrivateClass(new byte[] {(byte) 0xDF, 0x01}));
        assertFalse(TLVUtility.isPrivateClass(new byte[] {0x5A}));
        TLVUtility.switchLogging(true);
        TLVUtility.switchLogging(false);
    }

    @Test
    public void parsingWithoutDataFailsWithItsCode() {
        LibraryUncheckedException e = assertThrows(LibraryUncheckedException.class,
                () -> TLVUtility.parseTlv(null, ContentType.TLV, "purpose"));
        assertEquals(ExceptionCode.X6F42, e.getCode());
        // Two zero bytes give an empty result, not the error that null gets.
        assertEquals(0, TLVUtility.parseTlv(new byte[] {0, 0}, ContentType.TLV, "purpose").size());
    }
}
