// Stand-in for the Play services client library's task call builder: the call, the features it needs, its settings.
package apicalls;

import common.Feature;

public final class TaskApiCallBuilder {
    public Feature[] features;
    public RemoteCall callback;
    public boolean autoResolve = true;
    public int featureId;

    public TaskApiCallBuilder() {
    }

    public TaskApiCallBuilder(TaskApiCallBuilder builder, Feature[] features, boolean autoResolve, int featureId) {
        this.callback = builder.callback;
        this.features = features;
        this.autoResolve = autoResolve;
        this.featureId = featureId;
    }
}
