// Stub server part (see StubServer): not written yet.
package stubs.server;

final class FtpStub {
    static FtpStub start(int port) {
        return new FtpStub();
    }

    void stop() {
    }
}
