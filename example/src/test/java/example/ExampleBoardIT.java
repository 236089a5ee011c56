package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
        Path plugins = Files.createTempDirectory("plugins");
        Files.copy(new File("target/ExampleBoard.jar").toPath(), plugins.resolve("ExampleBoard.jar"));
        Files.copy(new File("../plugin/target/LeaderHeads.jar").toPath(), plugins.resolve("LeaderHeads.jar"));
        String session = String.join("\n", "coins set Steve 12", "coins set Alex 30", "coins set Bob 7", "tick 20", "coins top",
                "coins set Bob 50", "coins force", "tick 20", "coins top",
                "coins exempt alex", "coins force", "tick 20", "coins top", "coins top nothing", "stop", "");
        File input = plugins.resolve("session.txt").toFile();
        Files.write(input.toPath(), session.getBytes(StandardCharsets.UTF_8));
        Process host = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", "../stubs/target/stubs-1.0-host.jar", plugins.toString())
                .redirectInput(input).redirectErrorStream(true).start();
        List<String> tops = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (String line : new String(readAll(host), StandardCharsets.UTF_8).split("\n")) {
            all.append(line).append('\n');
            if (line.startsWith("[console] ")) {
                tops.add(line.substring(10));
            }
        }
        assertEquals(Arrays.asList("[Alex=30, Steve=12, Bob=7]", "[Bob=50, Alex=30, Steve=12]", "[Bob=50, Steve=12]", "null"), tops, all.toString());
    }

    private static byte[] readAll(Process process) throws Exception {
        byte[] output = new byte[0];
        try (java.io.InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                output = Arrays.copyOf(output, output.length + read);
                System.arraycopy(buffer, 0, output, output.length - read, read);
            }
        }
        process.waitFor(60, TimeUnit.SECONDS);
        return output;
    }
}
