/*
 * Walks one PendingCallSlot through a first claim, a second claim while the first is held, an
 * empty id, and two consumes. It prints every result, so the output shows how the slot treats
 * duplicate claims, empty ids and repeated consumption.
 */
package com.ralrovik.capacitor.camera.preview;

import org.junit.Test;

/** Claims, refuses and consumes a pending callback id. */
public class PendingCallSlotExample {

    @Test
    public void run() {
        PendingCallSlot slot = new PendingCallSlot("capture");
        System.out.println("claim(\"cb-1\") = " + slot.claim("cb-1"));
        System.out.println("claim(\"cb-2\") = " + slot.claim("cb-2"));
        System.out.println("claim(\"\") = " + slot.claim(""));
        System.out.println("isPending() = " + slot.isPending() + ", " + slot);
        System.out.println("consume() = " + slot.consume());
        System.out.println("consume() again = " + slot.consume());
        System.out.println("isPending() = " + slot.isPending());
    }
}
