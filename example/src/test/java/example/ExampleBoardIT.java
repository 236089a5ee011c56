/*
 * Runs end-to-end sessions. Each session writes command lines to a file, feeds it as standard
 * input to a separate JVM running the host jar on a temporary plug-ins folder, and returns
 * everything that JVM prints. The first test checks the "coins top" lines in value order across a
 * later update, a forced refresh and an exemption. The second test runs two sessions on one folder
 * and checks that the signs placed in the first are drawn again in the second.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The README's session: the stand-in server started on the example's jar beside LeaderHeads.jar. */
class ExampleBoardIT {

    @Test
    void anotherPluginsBoardShowsItsPlayersInValueOrder() throws Exception {
        List<String> tops = new ArrayList<>();
        // Expected trace: after the first tick the order is Alex 30, Steve 12, Bob 7. Bob's 50
        // only shows after "coins force". Exempting "alex" drops Alex. "coins top nothing" prints
        // null.
        String all = session(plugins(), "coins set Steve 12", "coins set Alex 30", "coins set Bob 7", "tick 20", "coins top",
                "coins set Bob 50", "coins force", "tick 20", "coins top",
                "coins exempt alex", "coins force", "tick 20", "coins top", "coins top nothing");
        for (String line : all.split("\n")) {
            if (line.startsWith("[console] ")) {
                // 10 is the length of "[console] ", so only the printed list is kept.
                tops.add(line.substring(10));
            }
        }
        // Passing the whole output as the message shows the session's log when the test fails.
        assertEquals(Arrays.asList("[Alex=30, Steve=12, Bob=7]", "[Bob=50, Alex=30, Steve=12]", "[Bob=50, Steve=12]", "null"), tops, all);
    }

    @Test
    void storedWeekAndSyncedSignsGetTheirBoardsBackAfterARestart() throws Exception {
        Path plugins = plugins();
        // Sets a week sign at 1 64 1 and an all-time sign at 2 64 1, both for rank 1. Then, while
        // looking at the second sign, Steve runs "leaderheads setserver lobby".
        String first = session(plugins, "coins set Alex 30", "tick 20", "coins force", "tick 20", "player Steve join", "op Steve",
                "player Steve sign 1 64 1 [leaderheads]|coins|1|week", "player Steve sign 2 64 1 [leaderheads]|coins|1|",
                "player Steve look 2 64 1", "player Steve cmd leaderheads setserver lobby", "tick 1", "show 2 64 1");
        assertTrue(first.contains("SIGN_POST [Coins, #1 Alex, 30 coins, ]"), first);
        // Puts sign posts back at both spots before the boards are drawn. Ann is saved at 5, then
        // at 9 before the force.
        String second = session(plugins, "block 1 64 1 SIGN_POST", "block 2 64 1 SIGN_POST", "coins set Ann 5", "tick 20",
                "coins set Ann 9", "coins force", "tick 40", "show 1 64 1", "show 2 64 1");
        // The week sign's expected 4 is 9 minus the 5 saved earlier.
        assertTrue(second.contains("SIGN_POST [Coins, #1 Ann, 4 coins, ]"), second);
        // The 2 64 1 sign still shows the first session's Alex 30, not this session's Ann.
        assertTrue(second.contains("SIGN_POST [Coins, #1 Alex, 30 coins, ]"), second);
    }

    private static Path plugins() throws Exception {
        Path plugins = Files.createTempDirectory("plugins");
        // The jar paths are relative to the working directory, so the example, plugin and stubs
        // jars must all be built first.
        Files.copy(new File("target/ExampleBoard.jar").toPath(), plugins.resolve("ExampleBoard.jar"));
        Files.copy(new File("../plugin/target/LeaderHeads.jar").toPath(), plugins.resolve("LeaderHeads.jar"));
        return plugins;
    }

    /** The stand-in server started on the plug-ins folder: what it prints for the console lines, then stop. */
    private static String session(Path plugins, String... lines) throws Exception {
        File input = plugins.resolve("session.txt").toFile();
        // The final "stop" makes the host end, which closes its output and ends readAll's loop.
        Files.write(input.toPath(), (String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
        // Uses the test's own Java runtime. Merging standard error means stack traces land in the
        // returned text.
        Process host = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", "../stubs/target/stubs-1.0-host.jar", plugins.toString())
                .redirectInput(input).redirectErrorStream(true).start();
        return new String(readAll(host), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(Process process) throws Exception {
        byte[] output = new byte[0];
        try (java.io.InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                // Grows the array by exactly the bytes read, then copies them onto its end.
                output = Arrays.copyOf(output, output.length + read);
                System.arraycopy(buffer, 0, output, output.length - read, read);
            }
        }
        // Called after the output has ended; waits up to 60 seconds for the process to exit.
        process.waitFor(60, TimeUnit.SECONDS);
        return output;
    }
}
