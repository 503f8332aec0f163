/*
 * Runs func, then lets step derive the next input from input and output; stops when step returns
 * null or once retry calls are spent, returning the last output. Exceptions from func propagate at
 * once.
 */
package app.retry;

public final class Retry {
    public static <TInput, TResult, TException extends Throwable> TResult retry(
            int retry,
            TInput input,
            ThrowingFunction<TInput, TResult, TException> func,
            RetryStep<TInput, TResult> step
    ) throws TException {
        // With retry 3 and step never null, func runs 3 times; retry below 1 runs once without
        // step.
        if (retry < 1) {
            return func.apply(input);
        }
        TResult output;
        while (true) {
            output = func.apply(input);
            input = step.step(input, output);
            if (input == null) {
                break;
            }
            --retry;
            if (retry < 1) {
                break;
            }
        }
        return output;
    }
}
