// Stand-in for the coroutine library's dispatcher holder (Dispatchers): the shared background dispatcher.
package dispatch;

import scheduling.SharedScheduler;

public final class DispatcherPool {
    public static final SharedScheduler background = new SharedScheduler();

    private DispatcherPool() {
    }
}
