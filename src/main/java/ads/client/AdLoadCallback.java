/*
 * Declares the two outcomes an ad load can report across a binder.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(AdErrorParcel adErrorParcel);

    void onAdLoaded();
}
