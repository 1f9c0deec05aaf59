/*
 * Base continuation for coroutines with restricted suspension. The constructor rejects any
 * non-null completion whose context is not EmptyCoroutineContext, and getContext always reports
 * EmptyCoroutineContext.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * desc   : Continuation for coroutines with restricted suspension.
 * <p>
 * The coroutine context is limited to EmptyCoroutineContext.
 */
public abstract class RestrictedContinuation extends AbstractContinuation {
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        // A null completion skips the check entirely.
        if (completion != null) {
            // The empty branch accepts the completion, and any other context throws.
            if (completion.getContext() == EmptyCoroutineContext.INSTANCE) {

            } else
                throw new IllegalArgumentException(
                        "Coroutines with restricted suspension must have EmptyCoroutineContext"
                );
        }
    }


    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;

    }
}
