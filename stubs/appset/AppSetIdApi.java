// Stand-in for the Play services App Set library's client interface: gives a task of the App Set ID.
package appset;

import tasks.Task;

public interface AppSetIdApi {
    Task getAppSetIdInfo();
}
