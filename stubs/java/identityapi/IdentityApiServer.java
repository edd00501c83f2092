// Stand-in for the identity API host: a small HTTP server on this machine's loopback that holds
// verification sessions and answers requests for their verification pages, each request
// authorized by the session's ephemeral key secret.
package identityapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdentityApiServer implements AutoCloseable {

    private static final String PAGES = "/v1/identity/verification_pages/";

    private final HttpServer server;
    /** Ephemeral key secret of each session, by session id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** Starts on a free loopback port. */
    public IdentityApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PAGES, this::handle);
        server.start();
    }

    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        // The address is plain http on this machine's loopback, unlike Stripe's own API host,
        // which is served only over HTTPS.
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    public void addSession(String verificationSessionId, String ephemeralKeySecret) {
        sessions.put(verificationSessionId, ephemeralKeySecret);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PAGES.length());
        String secret = sessions.get(id);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int code;
        JSONObject body = new JSONObject();
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                code = 405;
                body.put("error", new JSONObject().put("message", "Unsupported method"));
            } else if (secret == null) {
                code = 404;
                body.put("error", new JSONObject().put("message", "No such verification session: " + id));
            } else if (!("Bearer " + secret).equals(authorization)) {
                code = 401;
                body.put("error", new JSONObject().put("message", "Invalid ephemeral key for " + id));
            } else {
                code = 200;
                // A found session answers with just its id and object type, unlike Stripe's
                // verification page object, which carries many more fields.
                body.put("id", id).put("object", "identity.verification_page");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
