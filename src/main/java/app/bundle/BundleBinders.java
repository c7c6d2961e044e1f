/*
 * Stores an IBinder in a Bundle after null-checking bundle and key; the binder value goes through
 * unchecked.
 */
package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import checks.RuntimeSupport;

public abstract class BundleBinders
{
    public static final void putBinder(Bundle bundle, String key, IBinder value)
    {
	RuntimeSupport.checkNotNullParameter("bundle", bundle);
	RuntimeSupport.checkNotNullParameter("key", key);
	bundle.putBinder(key, value);
    }
}
