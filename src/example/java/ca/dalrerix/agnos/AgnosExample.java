/*
 * Prints how language codes resolve and how AIDs and BCD values pack into bytes, so each
 * conversion can be read off the console. Byte results go through hex(), which writes each byte as
 * two uppercase hex digits separated by spaces. The last step builds BCD(100), catches an
 * AssertionError from it and prints its message.
 */
package ca.dalrerix.agnos;

import ca.dalrerix.agnos.impl.ola.types.OlaLanguage;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;

import java.util.Arrays;

import org.junit.Test;

/** Looks up languages and packs AIDs and BCD values, printing what comes back. */
public class AgnosExample {

    @Test
    public void run() {
        // The two lookups differ only in letter case, so their outputs show whether FromString
        // treats "en" and "EN" alike.
        System.out.println("FromString(\"en\") = " + OlaLanguage.Companion.FromString("en"));
        System.out.println("FromString(\"EN\") = " + OlaLanguage.Companion.FromString("EN"));
        System.out.println("FR.asChars() = " + Arrays.toString(OlaLanguage.FR.asChars()));
        AID aid = AID.FromBytes(new byte[] {(byte) 0xA0, 0, 0, 0, 3, 0x10, 0x10});
        System.out.println("AID asBytes = " + Arrays.toString(aid.asBytes()));
        System.out.println("BCD(42, 7) = " + hex(new BCD(42, 7).asBytes()));
        System.out.println("BCD_YYMMDD(24, 12, 31) = " + hex(new BCD.BCD_YYMMDD(24, 12, 31).asBytes()));
        System.out.println("BCD_HHMMSS(23, 59, 1) = " + hex(new BCD.BCD_HHMMSS(23, 59, 1).asBytes()));
        System.out.println("BCD_DateAndTime(24, 1, 2, 3, 4, 5) = "
                + hex(new BCD.BCD_DateAndTime(24, 1, 2, 3, 4, 5).asBytes()));
        // A nibble above 9 is not a BCD digit, so printing what FromBytes keeps of 99 FF shows how
        // it handles the invalid second byte.
        System.out.println("BCD.FromBytes(99 FF) = " + hex(BCD.Companion.FromBytes(new byte[] {(byte) 0x99, (byte) 0xFF}).asBytes()));
        try {
            new BCD(100);
        } catch (AssertionError e) {
            System.out.println("BCD(100) fails: " + e.getMessage());
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // For a Byte argument, %02X formats the unsigned value, so (byte) 0xA0 prints as A0
            // rather than as a sign-extended int.
            out.append(String.format("%02X ", b));
        }
        // trim() drops the space left after the last byte; an empty array gives an empty string.
        return out.toString().trim();
    }
}
