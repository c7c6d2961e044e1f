// Stand-in for the library base Application class that the app's application extends.
package base;

import android.app.Application;

public class BaseApplication extends Application {
}
