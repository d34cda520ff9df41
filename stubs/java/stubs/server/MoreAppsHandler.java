// Stand-in for the more-apps API server (see StubServer): GET /moreapps/<package> answers that
// package's list from stubs/data/moreapps.json, for requests whose Authorization header carries the
// key written there; a package the file does not hold gets the not-exist message.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class MoreAppsHandler {
    static void handle(HttpExchange exchange) throws IOException {
        JsonObject data = JsonParser.parseString(StubServer.readData("moreapps.json")).getAsJsonObject();
        String packageName = exchange.getRequestURI().getPath().substring("/moreapps/".length());
        if (!"GET".equals(exchange.getRequestMethod()) || packageName.contains("/")) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject answer = new JsonObject();
        if (!data.get("key").getAsString().equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer.addProperty("isSuccess", false);
            answer.addProperty("message", "Unauthorized");
            StubServer.sendJson(exchange, 401, answer.toString());
            return;
        }
        JsonElement list = data.getAsJsonObject("packages").get(packageName);
        if (list == null) {
            answer.addProperty("isSuccess", false);
            answer.addProperty("message", data.get("notExist").getAsString());
        } else {
            answer = list.getAsJsonObject().deepCopy();
            answer.addProperty("isSuccess", true);
            answer.addProperty("message", "Success");
        }
        StubServer.sendJson(exchange, 200, answer.toString());
    }
}
