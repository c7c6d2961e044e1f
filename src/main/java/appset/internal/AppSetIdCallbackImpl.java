/*
 * Holds the completion source that the stub settles when the App Set ID reply arrives.
 */
package appset.internal;

import tasks.TaskCompletionSource;

public final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {
    public final TaskCompletionSource source;

    public AppSetIdCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }
}
