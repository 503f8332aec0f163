/*
 * Holds a single Boolean constant whose value is false.
 */
package app.init2;

public final class SdkDefaults {
    public static final Boolean DEFAULT_FLAG = false;
}
