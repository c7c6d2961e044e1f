/*
 * Checks that ContinuationOutcomeReceiver resumes its PendingContinuation with the first outcome
 * only and ignores later results or errors. It also checks that toString reports whether an
 * outcome has arrived, and that a null error throws without completing anything.
 */
package app.bundle;

import static org.junit.Assert.*;

import dispatch.PendingContinuation;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

public class ContinuationOutcomeReceiverTest {
    @Test
    public void firstResultResumesAndLaterOutcomesAreDropped() throws Exception {
        PendingContinuation continuation = new PendingContinuation();
        ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        assertTrue(receiver.toString().contains("outcomeReceived = false"));
        receiver.onResult("first");
        receiver.onResult("second");
        receiver.onError(new RuntimeException());
        // The stored value is "first", so neither the second result nor the error replaced it.
        assertEquals("first", continuation.get());
        assertTrue(receiver.toString().contains("outcomeReceived = true"));
    }

    @Test
    public void firstErrorResumesWithFailureAndNullErrorThrows() {
        PendingContinuation continuation = new PendingContinuation();
        ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        assertThrows(NullPointerException.class, () -> receiver.onError(null));
        // The null error was rejected before it counted as an outcome, so the real error that
        // follows can still complete the continuation.
        assertFalse(continuation.isDone());
        IllegalStateException error = new IllegalStateException("no route");
        receiver.onError(error);
        receiver.onResult("late");
        // A failure shows up as an ExecutionException that wraps the very same error instance.
        ExecutionException thrown = assertThrows(ExecutionException.class, continuation::get);
        assertSame(error, thrown.getCause());
    }
}
