/*
 * Traces a route by running one system ping per TTL on a new thread named "traceroute". startTrace
 * raises the TTL from 1 to maxHops. For each TTL, hop reduces the ping output to one line, and the
 * loop appends it to the TraceResult. The loop stops once a reply contains "bytes from". The
 * callback then gets the result on that background thread, not on the caller's thread.
 */
package app.chat3;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Traces the route to a host on its own thread: one system ping per TTL until the host answers,
 * each hop's reply line kept.
 */
public final class TraceRouteTask {
    public interface Callback {
        void onResult(TraceResult result);
    }

    public static class TraceResult {
        private final String host;
        /**
         * Only the trace thread appends here, and always before the callback runs. Each line is
         * "ttl reply", e.g. "3 *" when hop 3 printed no matching line.
         */
        private final StringBuilder hops = new StringBuilder();

        TraceResult(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public String getHops() {
            return hops.toString();
        }
    }

    private TraceRouteTask() {
    }

    public static void startTrace(final String host, final ProbeConfig config, final Callback callback) {
        new Thread(() -> {
            TraceResult result = new TraceResult(host);
            for (int ttl = 1; ttl <= config.maxHops; ttl++) {
                String reply = hop(host, ttl, config.timeoutSeconds);
                result.hops.append(ttl).append(' ').append(reply).append('\n');
                // A "bytes from" line means the host itself answered, so any higher TTL would only
                // repeat that reply.
                if (reply.contains("bytes from")) break;
            }
            // Runs even when every hop gave "*" and maxHops was reached. If maxHops is below 1 the
            // loop never runs and getHops returns an empty string.
            callback.onResult(result);
        }, "traceroute").start();
    }

    private static String hop(String host, int ttl, int timeout) {
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl), "-W",
                    String.valueOf(timeout), host).redirectErrorStream(true).start();
            String answer = "*";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Keeps the last matching line. Other output, or no output at all, leaves the
                    // "*" placeholder.
                    if (line.contains("bytes from") || line.contains("Time to live exceeded")) answer = line;
                }
            }
            // Waits for exit only after the output is fully read. Any exception from starting,
            // reading or waiting gives "*".
            process.waitFor();
            return answer;
        } catch (Exception e) {
            return "*";
        }
    }
}
