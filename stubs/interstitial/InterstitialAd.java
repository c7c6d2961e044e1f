// Plain stand-in for the Mobile Ads SDK's InterstitialAd. Loading answers later on the main looper,
// through the ad load callback binder as the SDK's answers cross it: transaction 1 with a blank loaded
// ad, or 2 with a load error when there is no ad to give (noFill, which only a test sets).
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import adrequest.AdLoadRequest;
import ads.client.AdErrorParcel;
import ads.client.AdLoadCallbackStub;

public abstract class InterstitialAd {
    public static boolean noFill = false;

    public static void load(Context context, String adUnitId, AdLoadRequest adRequest, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoadCallback");
                if (noFill) {
                    data.writeInt(1);
                    new AdErrorParcel(3, "No fill.").writeToParcel(data, 0);
                    new AdLoadCallbackStub(callback, null).transact(2, data, reply, 0);
                } else {
                    new AdLoadCallbackStub(callback, new InterstitialAdImpl()).transact(1, data, reply, 0);
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        });
    }

    public abstract void show(Activity activity);
}
