/*
 * Defaults that startTrace reads on every hop: a two-second reply wait and at most thirty hops.
 */
package app.chat3;

/** Limits of one network probe: seconds to wait for each reply and the most hops to try. */
public class ProbeConfig {
    public int timeoutSeconds = 2;
    public int maxHops = 30;
}
