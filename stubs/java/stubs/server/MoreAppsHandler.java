// Stub server part (see StubServer): not written yet, answers 404.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class MoreAppsHandler {
    static void handle(HttpExchange exchange) throws IOException {
        StubServer.send(exchange, 404, "text/plain", new byte[0]);
    }
}
