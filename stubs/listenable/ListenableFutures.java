// Stand-in for the coroutine library's deferred-to-future adapter.
package listenable;

import java.util.concurrent.CompletableFuture;

public final class ListenableFutures {
    private ListenableFutures() {
    }

    /** The deferred as a PendingResult that completes with its value or failure. */
    public static PendingResult asListenableFuture(CompletableFuture<?> deferred) {
        PendingResult result = new PendingResult();
        deferred.whenComplete((value, error) -> {
            if (error == null) {
                result.complete(value);
            } else {
                result.completeExceptionally(error);
            }
        });
        return result;
    }
}
