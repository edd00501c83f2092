// Stand-in for com.stripe.android.core (not served by any registry): sends requests over HTTP to
// the API host named by the system property below (in runs and tests, a stand-in server on this
// machine).
package com.stripe.android.core.networking;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class DefaultStripeNetworkClient implements StripeNetworkClient {

    public static final String API_URL_PROPERTY = "identity.api.url";

    @Override
    public Response get(String path, Map<String, String> headers) throws IOException {
        String apiUrl = System.getProperty(API_URL_PROPERTY);
        if (apiUrl == null) {
            throw new IOException("System property " + API_URL_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + path).openConnection();
        try {
            headers.forEach(connection::setRequestProperty);
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Response(code, body);
        } finally {
            connection.disconnect();
        }
    }
}
