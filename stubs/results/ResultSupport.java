// Stand-in for the Kotlin runtime's failure outcome (kotlin.Result) and the coroutine library's async builder.
package results;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;

public final class ResultSupport {
    private ResultSupport() {
    }

    /** The failure outcome: what a continuation resumes with when the work failed. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    /** Starts the call on the scope's dispatcher; the deferred takes the outcome of the stage the call gives. */
    public static CompletableFuture<Object> async(Executor scope, Callable<? extends CompletionStage<?>> call) {
        CompletableFuture<Object> deferred = new CompletableFuture<>();
        scope.execute(() -> {
            try {
                call.call().whenComplete((value, error) -> {
                    if (error == null) {
                        deferred.complete(value);
                    } else {
                        deferred.completeExceptionally(error);
                    }
                });
            } catch (Throwable error) {
                deferred.completeExceptionally(error);
            }
        });
        return deferred;
    }
}
