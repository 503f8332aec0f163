/*
 * Runs the system ping command on a new thread and calls the callback on that thread, not the
 * caller's. ping reads the merged stdout and stderr line by line, keeps the full text, and takes
 * the average from the summary line. Any failure, or no summary line, leaves avgTime at
 * Float.MAX_VALUE, so an unreachable host sorts last when results are compared.
 */
package app.chat3;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Pings a host with the system ping on its own thread and reports the average round trip (ms). */
public final class PingTask {
    public interface Callback {
        void onResult(PingResult result);
    }

    public static class PingResult {
        public String host;
        public float avgTime;
        public String output = "";
    }

    private PingTask() {
    }

    public static void startPing(final String host, final int count, final ProbeConfig config, final Callback callback) {
        new Thread(() -> callback.onResult(ping(host, count, config)), "ping").start();
    }

    static PingResult ping(String host, int count, ProbeConfig config) {
        PingResult result = new PingResult();
        result.host = host;
        result.avgTime = Float.MAX_VALUE;
        try {
            Process process = new ProcessBuilder("ping", "-c", String.valueOf(count), "-W",
                    String.valueOf(config.timeoutSeconds), host).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                    // "rtt min/avg/max/mdev = 0.03/0.05/0.07/0.01 ms"
                    int eq = line.indexOf(" = ");
                    if (line.contains("min/avg/max") && eq > 0) {
                        // In "... = 0.03/0.05/0.07/0.01 ms", the text after " = " is split on '/',
                        // and index 1, 0.05, is the average.
                        result.avgTime = Float.parseFloat(line.substring(eq + 3).split("/")[1]);
                    }
                }
            }
            // Waits for exit only after the output is fully read, so the process cannot stall on a
            // full pipe.
            process.waitFor();
            result.output = out.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
