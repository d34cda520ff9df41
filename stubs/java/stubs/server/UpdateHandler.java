// Stub server part (see StubServer): stands in for the force-update API (app.update.api.UpdateApi).
// GET /update/<package>?version=<app version> -> {"message": ..., "is_need_to_update": <version sent
// is below the package's latest_version in stubs/data/update.json>}; unknown package -> 404.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Rereads update.json on every request; an absent query or an unparsable version gives 400, and
 * versions compare as doubles, so 1.10 counts below 1.9.
 */
final class UpdateHandler {
    static void handle(HttpExchange exchange) throws IOException {
        String packageName = exchange.getRequestURI().getPath().substring("/update/".length());
        String query = exchange.getRequestURI().getQuery();
        JsonObject apps = JsonParser.parseString(StubServer.readData("update.json")).getAsJsonObject();
        if (!apps.has(packageName)) {
            StubServer.sendJson(exchange, 404, "{\"message\":\"unknown package\"}");
            return;
        }
        double version;
        try {
            version = Double.parseDouble(query.substring(query.indexOf("version=") + "version=".length()));
        } catch (RuntimeException e) {
            StubServer.sendJson(exchange, 400, "{\"message\":\"version missing\"}");
            return;
        }
        JsonObject app = apps.getAsJsonObject(packageName);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", app.get("message").getAsString());
        answer.addProperty("is_need_to_update", version < app.get("latest_version").getAsDouble());
        StubServer.sendJson(exchange, 200, answer.toString());
    }
}
