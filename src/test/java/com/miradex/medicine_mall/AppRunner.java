package com.miradex.medicine_mall;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the app from its launcher activity under Robolectric against the stub
 * shop server and takes the commands `type ID TEXT`, `click ID [N]`, `back`, `dump`, `shot FILE` and
 * `quit` from its arguments (one command each) or, with none, one per line from standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    public static void main(String[] args) {
        // Statics do not reach Robolectric's copy of this class: the commands travel as a property.
        System.setProperty("runner.commands", String.join("\n", args));
        System.setProperty("robolectric.graphicsMode", "NATIVE");
        quietRobolectric();
        Result result = new JUnitCore().run(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric reports each drawable of a literal colour as "Invalid ID 0x00000000.": not for the user. */
    private static void quietRobolectric() {
        System.setOut(quiet(System.out));
        System.setErr(quiet(System.err));
    }

    private static PrintStream quiet(PrintStream out) {
        return new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                line.write(b);
                if (b == '\n') {
                    String s = line.toString(StandardCharsets.UTF_8);
                    if (!s.startsWith("Invalid ID 0x")) out.print(s);
                    line.reset();
                }
            }
        }, true, StandardCharsets.UTF_8);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        System.out.println("stub shop server on 127.0.0.1:" + app.server().port());
        System.out.print(app.dump());
        String given = System.getProperty("runner.commands", "");
        List<String> commands = new ArrayList<>(given.isEmpty() ? List.of() : Arrays.asList(given.split("\n")));
        BufferedReader in = given.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)) : null;
        while (app.activity() != null) {
            String line = in != null ? in.readLine() : commands.isEmpty() ? null : commands.remove(0);
            if (line == null || line.trim().equals("quit")) break;
            String[] w = line.trim().split(" ", 3);
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "type":
                        app.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "click":
                        if (w.length > 2) app.click(w[1], Integer.parseInt(w[2].trim()));
                        else app.click(w[1]);
                        break;
                    case "back":
                        app.back();
                        break;
                    case "dump":
                        System.out.print(app.dump());
                        break;
                    case "shot":
                        app.shot(new File(w[1]));
                        System.out.println("screenshot written to " + w[1]);
                        break;
                    default:
                        if (!w[0].isEmpty()) System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        if (app.activity() == null) System.out.println("the app has closed");
    }
}
