// Stub server part (see StubServer): the speed test's FTP server (Apache FtpServer), anonymous
// login, active and passive data connections, serving 1MB.zip (1,048,576 bytes written at start
// into a temporary folder) at most at 4 MB/s, a remote server's rate rather than loopback's.
package stubs.server;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

final class FtpStub {
    static final String FILE_NAME = "1MB.zip";
    static final int FILE_SIZE = 1024 * 1024;
    static final int MAX_RATE = 4 * 1024 * 1024;

    private final FtpServer server;
    private final File home;

    private FtpStub(FtpServer server, File home) {
        this.server = server;
        this.home = home;
    }

    static FtpStub start(int port) throws IOException {
        File home = Files.createTempDirectory("ftpstub").toFile();
        byte[] content = new byte[FILE_SIZE];
        new Random().nextBytes(content);
        Files.write(new File(home, FILE_NAME).toPath(), content);

        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        serverFactory.addListener("default", listener.createListener());
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(home.getAbsolutePath());
        anonymous.setAuthorities(Collections.singletonList(new TransferRatePermission(MAX_RATE, MAX_RATE)));
        try {
            serverFactory.getUserManager().save(anonymous);
            FtpServer server = serverFactory.createServer();
            server.start();
            return new FtpStub(server, home);
        } catch (FtpException e) {
            throw new IOException(e);
        }
    }

    void stop() {
        server.stop();
        new File(home, FILE_NAME).delete();
        home.delete();
    }
}
