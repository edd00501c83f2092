package cloud.lannoto.oneplay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Verification logic for the OnePlay broadcast channel.
 *
 * Payloads are checked with an HMAC-SHA256 signature, either against the
 * configured live key or against the built-in test key (test mode only).
 *
 * Pure logic, no Android dependencies, unit-testable on the JVM.
 */
public final class OneplayVerifier {

    private OneplayVerifier() {}

    /** Ships in the APK, therefore public by definition. Test mode only. */
    public static final String TEST_KEY = "oneplay-test-key";

    /** Minimum length of an accepted live key. */
    public static final int MIN_LIVE_KEY_LENGTH = 16;

    public static final int LIVE = 1;
    public static final int TEST = 0;
    public static final int REJECT = -1;

    /**
     * Classify a single broadcast payload.
     *
     * @param json      the recognized JSON body (contains "mode")
     * @param sig       hex HMAC-SHA256 over json
     * @param liveKey   configured live key (may be "")
     * @return LIVE, TEST, or REJECT
     */
    public static int classify(String json, String sig, String liveKey) {
        // The JSON must parse before any signature work; the mode read from it decides the result.
        if (json == null) return REJECT;

        final String mode;
        try {
            // optString returns "" when "mode" is absent, which matches neither "live" nor "test"
            // and so leads to REJECT.
            mode = new JSONObject(json).optString("mode");
        } catch (Exception e) {
            return REJECT; // not JSON at all
        }

        // The live key is tried first. A payload signed with it may carry either mode, but only
        // this branch can return LIVE.
        if (liveKey != null && liveKey.length() >= MIN_LIVE_KEY_LENGTH
                && verify(json, sig, liveKey)) {
            if ("live".equals(mode)) return LIVE;
            if ("test".equals(mode)) return TEST;
            // If the live key verifies but the mode is unknown, the result is REJECT. The test key
            // is not tried.
            return REJECT;
        }

        // A test-key signature never yields LIVE, even when the JSON says "live".
        if (verify(json, sig, TEST_KEY) && "test".equals(mode)) {
            return TEST;
        }

        return REJECT;
    }

    /** Constant-time HMAC-SHA256 check. Secret must be UTF-8 encodable. */
    public static boolean verify(String json, String sigHex, String secret) {
        // 64 hex characters encode the 32-byte HMAC-SHA256 output. This length check also
        // guarantees hexToBytes an even-length input.
        if (json == null || secret == null || sigHex == null || sigHex.length() != 64) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] given = hexToBytes(sigHex);
            // MessageDigest.isEqual compares without exiting early at the first differing byte.
            return given != null && MessageDigest.isEqual(expected, given);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Precondition: even length. Both hex letter cases are accepted. Example: "a3" gives hi 10 and
     * lo 3, so the byte is 0xA3.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) return null;
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
