/*
 * Checks PendingCallSlot's one-at-a-time rule: empty and null IDs are refused, and a second claim
 * fails while one is held. consume returns the held ID once and then null, and a new claim
 * succeeds afterwards.
 */
package com.ralrovik.capacitor.camera.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PendingCallSlotTest {

    @Test
    public void holdsOneCallbackIdUntilConsumed() {
        PendingCallSlot slot = new PendingCallSlot("capture");
        assertFalse(slot.claim(""));
        assertFalse(slot.claim(null));
        assertTrue(slot.claim("17"));
        assertFalse(slot.claim("18"));
        assertTrue(slot.isPending());
        assertEquals("17", slot.consume());
        assertFalse(slot.isPending());
        assertNull(slot.consume());
        assertTrue(slot.claim("18"));
    }
}
