package com.ralrovik.capacitor.camera.preview;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thread-safe, single-slot ownership marker for a pending native call.
 *
 * <p>A call must <em>claim</em> the slot before starting its work, and the
 * completion callback must <em>consume</em> the claim exactly once before
 * resolving/rejecting. {@link AtomicReference} backing gives lock-free atomic
 * transitions:
 * <ul>
 *   <li>{@link #claim(String)} — atomic compare-and-set; rejects a second
 *       concurrent claim (returns {@code false}).</li>
 *   <li>{@link #consume()} — atomic swap to the empty sentinel; the callback id
 *       is returned to exactly one caller.</li>
 * </ul>
 */
class PendingCallSlot {

    /** Empty-state sentinel — never a valid Capacitor callback id. */
    private static final String EMPTY = "";

    private final String name;
    /** Stored callback id, or {@link #EMPTY} when nothing is pending. */
    private final AtomicReference<String> callbackId = new AtomicReference<>(EMPTY);

    PendingCallSlot(String name) {
        this.name = name;
    }

    /** Human-readable slot name. */
    String getName() {
        return name;
    }

    /**
     * Atomically claim the slot for {@code callbackId} iff it is currently empty.
     *
     * @return {@code true} once claimed; {@code false} (no-op) if the slot is
     *         already taken or the id is blank.
     */
    boolean claim(String callbackId) {
        // A blank id would be indistinguishable from the EMPTY sentinel, so it can never be
        // stored.
        if (callbackId == null || callbackId.isEmpty()) {
            return false;
        }
        // compareAndSet compares references. This holds because the only empty value ever written
        // is the EMPTY constant itself.
        return this.callbackId.compareAndSet(EMPTY, callbackId);
    }

    /**
     * Atomically remove and return the pending callback id, or {@code null} if
     * nothing was pending. Exactly one caller per claim ever receives the id.
     */
    String consume() {
        // Swapping in EMPTY means a second consume for the same claim returns null.
        String id = callbackId.getAndSet(EMPTY);
        return (id == null || id.isEmpty()) ? null : id;
    }

    /** Whether a call is currently pending. Advisory only — not a lock. */
    boolean isPending() {
        // The value can change right after this read, so callers must still rely on claim and
        // consume for ownership.
        String id = callbackId.get();
        return id != null && !id.isEmpty();
    }

    @Override
    public String toString() {
        return "PendingCallSlot{" + name + ", pending=" + isPending() + "}";
    }
}
