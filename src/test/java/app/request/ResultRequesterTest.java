/*
 * Checks that ResultRequester.execute hands the request to its source and returns a PendingResult.
 * That result completes only after the main looper runs, carrying either the source's value or its
 * error as the cause. A null request is rejected.
 */
package app.request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.ExecutionException;
import listenable.PendingResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.SourceRequest;

@RunWith(RobolectricTestRunner.class)
public class ResultRequesterTest {
    @Test
    public void executeAnswersValueOnMainLooperAndRejectsNullRequest() throws Exception {
        ResultRequester requester = new ResultRequester((request, receiver) -> receiver.onResult("route"));
        assertThrows(NullPointerException.class, () -> requester.execute(null));
        PendingResult result = requester.execute(new SourceRequest());
        // The answer is not ready yet because it waits on the main looper, which has not run.
        assertFalse(result.isDone());
        // Running the looper's queued tasks delivers the source's answer to the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("route", result.get());
    }

    @Test
    public void executeGivesFailedResultWhenSourceAnswersError() {
        IllegalStateException error = new IllegalStateException("offline");
        PendingResult result = new ResultRequester((request, receiver) -> receiver.onError(error))
                .execute(new SourceRequest());
        shadowOf(Looper.getMainLooper()).idle();
        // The source's error comes back as the cause of an ExecutionException, not as a value.
        ExecutionException thrown = assertThrows(ExecutionException.class, result::get);
        assertSame(error, thrown.getCause());
    }
}
