/*
 * Runs a separate Java process for the stub file server, either as a JUnit class rule through
 * before and after or by calling the static start and stop directly. The one static process field
 * is shared by both paths, so stop needs an earlier start, and calling start twice without a stop
 * replaces the handle of the first process.
 */
package app;

import java.io.File;
import java.net.Socket;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in file server (stubs/stubserver) in its own process while a test class runs:
 * {@code @ClassRule public static final StubServers servers = new StubServers();}
 */
public class StubServers extends ExternalResource {
    private static Process process;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public static void start() throws Exception {
        // The classpath root is found by going two directories up from the compiled
        // FileServer.class, from its package directory to the directory that holds the stubserver
        // package.
        File classes = Paths.get(ClassLoader.getSystemResource("stubserver/FileServer.class").toURI()).getParent().getParent().toFile();
        // The trust store path does two jobs: it is passed to the server as an argument, and its
        // parent directory receives stub-server.log.
        String keystore = System.getProperty("javax.net.ssl.trustStore");
        process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classes.toString(), "stubserver.FileServer", "stubs/stubserver/www", keystore, System.getProperty("stub.storepass"))
                .redirectErrorStream(true).redirectOutput(new File(new File(keystore).getParentFile(), "stub-server.log")).start();
        // Tries to connect to port 443 on loopback every 100 ms, and a successful connect means
        // the server is listening. It gives up after 101 failed attempts, about ten seconds, or as
        // soon as the child process has exited.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (Exception e) {
                if (tries == 100 || !process.isAlive()) throw new IllegalStateException("the stub server did not start; see stub-server.log", e);
                Thread.sleep(100);
            }
        }
    }

    public static void stop() {
        // Blocks until the process has exited, so nothing from it is still running when the next
        // test class calls start; an interrupt ends the wait early.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }
}
