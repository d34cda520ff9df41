// Stub server part (see StubServer): the speed test's upload target; reads the whole request
// body and answers 200 with the number of bytes received.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class UploadHandler {
    static void handle(HttpExchange exchange) throws IOException {
        long received = exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
        StubServer.send(exchange, 200, "text/plain", String.valueOf(received).getBytes(StandardCharsets.UTF_8));
    }
}
