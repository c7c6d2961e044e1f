// Stand-in for the background-work library's scheduler: is handed the enqueued work ids and told of cancelled ones.
package workimpl;

import java.util.List;

public interface WorkScheduler
{
    void schedule(List<String> ids);

    void cancel(String id);
}
