/*
 * Stores Size and SizeF values in a Bundle. Each method first null-checks the bundle and key
 * through RuntimeSupport, then hands the unchecked value to the matching Bundle putter.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import checks.RuntimeSupport;

public abstract class BundleSizes
{
    public static final void putSize(Bundle bundle, String key, Size value)
    {
	RuntimeSupport.checkNotNullParameter("bundle", bundle);
	RuntimeSupport.checkNotNullParameter("key", key);
	bundle.putSize(key, value);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value)
    {
	RuntimeSupport.checkNotNullParameter("bundle", bundle);
	RuntimeSupport.checkNotNullParameter("key", key);
	bundle.putSizeF(key, value);
    }
}
