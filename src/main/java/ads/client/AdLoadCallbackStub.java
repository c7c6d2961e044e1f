/*
 * Binder stub that receives ad-load results from a remote caller and forwards them to an
 * AdLoadListener. dispatchTransaction decodes the incoming transaction code and any error parcel,
 * then calls onAdLoaded or onAdFailedToLoad, which hand the outcome to the listener.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.ParcelHelpers;

import adload.AdLoadListener;

public final class AdLoadCallbackStub extends BaseStub implements AdLoadCallback {
    public final AdLoadListener listener;
    /**
     * Passed to the listener on success; while it is null, a success is silently dropped.
     */
    public final Object result;

    public AdLoadCallbackStub(AdLoadListener listener, Object result) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = listener;
        this.result = result;
    }

    @Override // com.google.android.gms.internal.ads.BaseStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Transaction 1: loaded, transaction 2: failed to load
        if (code != 1) {
            if (code != 2) {
                // Unknown codes are refused so the base class can treat the transaction as
                // unhandled.
                return false;
            }
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelHelpers.createParcelable(data, AdErrorParcel.CREATOR);
            // Checks that nothing is left unread after the error parcel, so a caller that wrote
            // extra fields is caught.
            ParcelHelpers.enforceNoDataAvail(data);
            onAdFailedToLoad(adErrorParcel);
        } else {
            onAdLoaded();
        }
        reply.writeNoException();
        return true;
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdLoaded() {
        if (listener != null) {
            if (result != null) {
                listener.onAdLoaded(result);
            }
        }
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        if (listener != null) {
            // Failures are still reported when the result object is null, unlike successes.
            listener.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }
}
