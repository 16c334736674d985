// Stands in for a phone session: the app under Robolectric, driven by the actions on standard input.
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Run by {@link Phone} through JUnit (so that Robolectric sets the app up: the Application from
 * the manifest, sdk from robolectric.properties). Not a test: it asserts nothing, and its name
 * keeps surefire from picking it up.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSession {

    @Test
    public void session() throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Device device = Device.launch();
        out.print(device.report());
        out.flush();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            out.println("> " + line);
            out.print(Actions.run(device, line));
            out.flush();
        }
    }
}
