/*
 * A JUnit rule that runs the stub backend from stubs/server/backend around each test. It publishes
 * the backend's address in the api.base.url system property and removes it afterwards.
 */
package backend;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/** The backend replacement on a free loopback port for each test, with the app pointed at it. */
public class LoopbackBackend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws IOException {
        start();
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that code running after this test does not reach for a stopped server.
        System.clearProperty("api.base.url");
    }

    /** Starts a new server, on a new port, in place of a stopped one. */
    public void start() throws IOException {
        server = BackendServer.start(0, Paths.get("stubs/server/backend"));
        // The property is set only once the server is up, using the port it actually got.
        System.setProperty("api.base.url", url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.port() + "/";
    }
}
