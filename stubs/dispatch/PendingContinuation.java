// Stand-in for the coroutine library's cancellable continuation: holds the one outcome for whoever waits on it.
package dispatch;

import continuations.Resumable;

import java.util.concurrent.CompletableFuture;

import results.ResultSupport;

public class PendingContinuation extends CompletableFuture<Object> implements Resumable {
    /** Completes with the value, or exceptionally with a failure's throwable; a second resume is an error. */
    @Override
    public void resume(Object outcome) {
        boolean first = outcome instanceof ResultSupport.Failure
                ? completeExceptionally(((ResultSupport.Failure) outcome).exception)
                : complete(outcome);
        if (!first) {
            throw new IllegalStateException("Already resumed");
        }
    }
}
