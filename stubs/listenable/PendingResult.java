// Stand-in for a listenable future (the result the caller waits on): done, value, or failure.
package listenable;

import java.util.concurrent.CompletableFuture;

public final class PendingResult extends CompletableFuture<Object> {
}
