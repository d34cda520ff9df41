// Stand-in for the old ad server (see StubServer): GET
// /artwork_apps/api/AdvertiseNewApplications/17/<package> answers that package's ad list from
// stubs/data/adserver.json ({"status":"0"} for a package the file does not hold); GET
// /artwork_apps/images/<name>.png answers a small solid PNG drawn in a colour taken from the name.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class AdServerHandler {
    private static final String API = "/artwork_apps/api/AdvertiseNewApplications/17/";
    private static final String IMAGES = "/artwork_apps/images/";

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            StubServer.send(exchange, 405, "text/plain", new byte[0]);
        } else if (path.startsWith(API) && !path.substring(API.length()).contains("/")) {
            JsonElement ads = JsonParser.parseString(StubServer.readData("adserver.json"))
                    .getAsJsonObject().get(path.substring(API.length()));
            StubServer.sendJson(exchange, 200, ads == null ? "{\"status\":\"0\"}" : ads.toString());
        } else if (path.startsWith(IMAGES) && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int colour = path.hashCode() & 0xFFFFFF;
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            StubServer.send(exchange, 200, "image/png", png.toByteArray());
        } else {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }
}
