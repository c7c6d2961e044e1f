/*
 * Checks that BundleBinders and BundleSizes store values under their keys, and that a null value
 * is still stored as a present key. It also checks that a null bundle or key throws
 * NullPointerException with a message ending in that parameter's name.
 */
package app.bundle;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleHelpersTest {
    @Test
    public void putsStoreValuesAndRejectNullBundleOrKey() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        BundleBinders.putBinder(bundle, "b", binder);
        BundleSizes.putSize(bundle, "s", new Size(3, 4));
        BundleSizes.putSizeF(bundle, "f", new SizeF(1.5f, 2f));
        // A null Size is stored, so the key exists even though its value is null.
        BundleSizes.putSize(bundle, "n", null);
        assertSame(binder, bundle.getBinder("b"));
        assertEquals(new Size(3, 4), bundle.getSize("s"));
        assertEquals(new SizeF(1.5f, 2f), bundle.getSizeF("f"));
        assertTrue(bundle.containsKey("n"));
        assertNull(bundle.getSize("n"));

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> BundleSizes.putSizeF(null, "f", null));
        // The message names the bundle, because the null bundle is rejected before the null value
        // is looked at.
        assertTrue(e.getMessage().endsWith("bundle"));
        e = assertThrows(NullPointerException.class, () -> BundleBinders.putBinder(bundle, null, binder));
        assertTrue(e.getMessage().endsWith("key"));
    }
}
