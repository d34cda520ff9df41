// Stub server (stands in for the outside servers the app calls; none of them can be reached here).
// One HTTP server answers the force-update API (/update/), the more-apps API (/moreapps/), the old
// ad server (/artwork_apps/) and the speed test's upload (any other path); an FTP server serves the
// speed test's download. Runs map the code's host names to 127.0.0.1 (stubs/hosts, given to the
// JVM as -Djdk.net.hosts.file) and the server listens on the ports their URLs imply: 80 and 21.
// Answers come from the files in stubs/data (-Dstubs.data=<dir> to move it).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StubServer {
    public static final int HTTP_PORT = 80;
    public static final int FTP_PORT = 21;

    private final HttpServer http;
    private final FtpStub ftp;

    private StubServer(HttpServer http, FtpStub ftp) {
        this.http = http;
        this.ftp = ftp;
    }

    /** Starts both servers on the given ports (0 for FTP leaves it off). */
    public static StubServer start(int httpPort, int ftpPort) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/update/", UpdateHandler::handle);
        http.createContext("/moreapps/", MoreAppsHandler::handle);
        http.createContext("/artwork_apps/", AdServerHandler::handle);
        http.createContext("/", UploadHandler::handle);
        http.start();
        try {
            return new StubServer(http, ftpPort > 0 ? FtpStub.start(ftpPort) : null);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
    }

    public void stop() {
        http.stop(0);
        if (ftp != null) {
            ftp.stop();
        }
    }

    public static void main(String[] args) throws Exception {
        start(HTTP_PORT, FTP_PORT);
        System.out.println("stub server: http :" + HTTP_PORT + ", ftp :" + FTP_PORT + ", data " + dataDir());
        Thread.currentThread().join();
    }

    static File dataDir() {
        return new File(System.getProperty("stubs.data", "stubs/data"));
    }

    static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
