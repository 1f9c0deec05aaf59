/*
 * Drives a hand-written step machine: each resume feeds the received value or failure to
 * invokeSuspend. A suspended step stays silent, while a finished value, or a throw wrapped as a
 * failure result, is passed up to the completion.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * desc   : Base of the project's hand-written continuations: resumeWith runs invokeSuspend and, unless it
 * suspends again, hands its outcome (or its failure) on to the completion.
 */
public abstract class AbstractContinuation implements Continuation<Object> {
    private final Continuation<Object> completion;

    public AbstractContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    protected abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        // A null completion ends the chain here, and the outcome is dropped.
        if (completion != null) completion.resumeWith(outcome);
    }
}
