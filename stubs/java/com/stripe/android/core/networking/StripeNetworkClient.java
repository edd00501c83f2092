// Stand-in for com.stripe.android.core (not served by any registry): sends requests to the API.
package com.stripe.android.core.networking;

import java.io.IOException;
import java.util.Map;

public interface StripeNetworkClient {

    /** Sends a GET for path, with the headers given, to the API host; any status is answered. */
    Response get(String path, Map<String, String> headers) throws IOException;

    final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
