// Stand-in for the Play services client library's API descriptor, under the decompiled name: an API's name, client builder and key.
package androidx.activity.result;

import dispatch.ApiExecutor;
import parsing.ApiParser;

public final class d_2 {
    public final String name;
    public final ApiExecutor clientBuilder;
    public final ApiParser key;

    public d_2(String name, ApiExecutor clientBuilder, ApiParser key) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.key = key;
    }
}
