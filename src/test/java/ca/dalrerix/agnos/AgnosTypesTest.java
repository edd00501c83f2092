/*
 * Checks the value rules of the OLA types. Language lookup is by exact code, and the character
 * array handed out is a copy. AID copies its bytes both in and out. BCD packs two decimal digits
 * per byte and rejects values outside 0..99, while BCD.FromBytes keeps packed bytes as given.
 */
package ca.dalrerix.agnos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import ca.dalrerix.agnos.impl.ola.types.OlaLanguage;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;

import org.junit.Test;

public class AgnosTypesTest {

    @Test
    public void languageLookupIsByExactCodeAndHandsOutCopies() {
        // Lookup is case-sensitive and returns null, rather than throwing, for a code with no
        // constant.
        assertEquals(OlaLanguage.EN, OlaLanguage.Companion.FromString("en"));
        assertNull(OlaLanguage.Companion.FromString("EN"));
        assertNull(OlaLanguage.Companion.FromString("de"));
        // A write into the returned array must not reach the constant, so asChars hands out a
        // fresh copy.
        OlaLanguage.FR.asChars()[0] = 'x';
        assertArrayEquals(new char[] {'f', 'r'}, OlaLanguage.FR.asChars());
    }

    @Test
    public void aidCopiesOnTheWayInAndOut() {
        byte[] raw = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x03};
        AID aid = AID.FromBytes(raw);
        // Changing both the source array and a returned array checks that AID copies on
        // construction and on asBytes.
        raw[0] = 0;
        aid.asBytes()[1] = 9;
        assertArrayEquals(new byte[] {(byte) 0xA0, 0x00, 0x00, 0x00, 0x03}, aid.asBytes());
    }

    @Test
    public void bcdPacksTwoDigitsPerByte() {
        // Each value becomes one byte with the tens digit in the high nibble and the units in the
        // low nibble, so 42 gives 0x42 and 7 gives 0x07.
        assertArrayEquals(new byte[] {0x42, 0x07}, new BCD(42, 7).asBytes());
        assertArrayEquals(new byte[] {0x24, 0x12, 0x31}, new BCD.BCD_YYMMDD(24, 12, 31).asBytes());
        assertArrayEquals(new byte[] {0x23, 0x59, 0x01}, new BCD.BCD_HHMMSS(23, 59, 1).asBytes());
        assertArrayEquals(new byte[] {0x24, 0x01, 0x02, 0x03, 0x04, 0x05},
                new BCD.BCD_DateAndTime(24, 1, 2, 3, 4, 5).asBytes());
    }

    @Test
    public void bcdRejectsValuesOutsideTwoDigits() {
        // 100 needs three digits and -1 is negative, so both lie outside 0..99, and the test
        // expects an AssertionError for each.
        assertThrows(AssertionError.class, () -> new BCD(100));
        assertThrows(AssertionError.class, () -> new BCD(-1));
    }

    @Test
    public void bcdFromBytesKeepsPackedBytesAsTheyAre() {
        // 0xFF is not a pair of decimal digits yet is kept, so FromBytes does not validate. The
        // write that follows shows it also copies.
        byte[] packed = {(byte) 0x99, (byte) 0xFF};
        BCD bcd = BCD.Companion.FromBytes(packed);
        packed[0] = 0;
        assertArrayEquals(new byte[] {(byte) 0x99, (byte) 0xFF}, bcd.asBytes());
    }
}
