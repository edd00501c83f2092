package com.getcapacitor.community.stripe.identity;

import com.getcapacitor.JSObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Capacitor bridge loads the identity plug-in into an activity and calls it as JavaScript
 * would, against the identity API stand-in: a submitted, a canceled and a failed verification.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityExample {

    @Test
    public void run() throws Exception {
        try (IdentityHost host = new IdentityHost()) {
            host.api.addSession("vs_example", "ek_example");
            host.call("initialize", new JSObject());
            host.call("create", new JSObject().put("verificationId", "vs_example").put("ephemeralKeySecret", "ek_example"));
            host.present(IdentityHost.SUBMIT);
            host.present(IdentityHost.BACK);
            host.call("create", new JSObject().put("verificationId", "vs_unknown").put("ephemeralKeySecret", "ek_example"));
            host.present(IdentityHost.SUBMIT);
            host.log.forEach(System.out::println);
        }
    }
}
