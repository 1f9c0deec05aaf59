/*
 * Checks RestrictedContinuation's two rules. Resuming runs invokeSuspend and passes its return
 * value on to the completion. A completion is accepted only with the empty coroutine context.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class RestrictedContinuationTest {
    private final List<Object> results = new ArrayList<>();

    /**
     * A completion that records each result it is resumed with and reports the context it was
     * given.
     */
    private Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(@NotNull Object result) {
                results.add(result);
            }
        };
    }

    @Test
    public void resumeHandsTheStepsOutcomeToTheCompletion() {
        RestrictedContinuation step = new RestrictedContinuation(completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result + "!";
            }
        };
        // Result is an inline class, so from Java a plain value resumes as a success; go becomes
        // go! in the completion.
        step.resumeWith("go");
        assertEquals(List.of("go!"), results);
        assertSame(EmptyCoroutineContext.INSTANCE, step.getContext());
    }

    @Test
    public void completionWithAnotherContextIsRefused() {
        // An element under a fresh anonymous key makes a context other than EmptyCoroutineContext,
        // which the constructor refuses.
        CoroutineContext other = new AbstractCoroutineContextElement(new CoroutineContext.Key<CoroutineContext.Element>() {}) {};
        assertThrows(IllegalArgumentException.class, () -> new RestrictedContinuation(completion(other)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        });
    }
}
