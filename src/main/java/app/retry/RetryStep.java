/*
 * Gives Retry.retry its next input; null stops further attempts.
 */
package app.retry;

import androidx.annotation.Nullable;

public interface RetryStep<TInput, TResult> {
    @Nullable
    TInput step(TInput input, TResult result);
}
