/*
 * Callback whose onResponse forwards to onResult, so implementers write only onResult.
 */
package listener;

/** Hands back one result; null reports a failure. */
public interface ResultListener<T> {
    void onResult(T result);

    default void onResponse(T result) {
        onResult(result);
    }
}
