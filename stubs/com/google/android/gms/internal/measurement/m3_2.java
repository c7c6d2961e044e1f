// Stand-in for the coroutine library's deferred-to-future adapter, under the obfuscated name the requester uses.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CompletableFuture;

import listenable.PendingResult;

public final class m3_2 {
    private m3_2() {
    }

    /** The deferred as a PendingResult that completes with its value or failure. */
    public static PendingResult a(CompletableFuture<?> deferred) {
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
