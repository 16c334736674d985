// Stands in for the phone the app runs on: the start's entry point (tools/start.sh runs it).
package host;

import backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

/**
 * Starts the backend stand-in on a loopback port, points the app at it (system property
 * truck.api.base), and runs {@link PhoneSession}: the app under Robolectric, one user action a
 * line from standard input, the screen printed after each.
 */
public class Phone {

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(new File("stubs/backend/seed.json"));
        int code;
        try {
            String base = backend.baseUrl();
            System.setProperty("truck.api.base", base.endsWith("/") ? base : base + "/");
            Result result = JUnitCore.runClasses(PhoneSession.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            code = result.wasSuccessful() ? 0 : 1;
        } finally {
            backend.stop();
        }
        System.exit(code);
    }
}
