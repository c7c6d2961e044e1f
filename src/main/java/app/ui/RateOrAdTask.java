/*
 * Runnable for a ResultActivity that does one of two jobs, chosen by taskType. It either shows the
 * already loaded interstitial ad, or counts runs and, from the fifteenth run on, shows a rating
 * dialog. Both jobs do nothing while the activity is finishing. The dialog's buttons are this
 * package's listeners, and the two that write preferences share one editor.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

import adclient.AdManagerService;
import adclient.FullScreenCallbackWrapper;
import adlog.AdLogger;
import base.AlertParams;
import dialog.AlertDialogBuilder;

public final class RateOrAdTask implements Runnable {
	public final int taskType; // 0 = show ad, otherwise rate prompt
	public final ResultActivity activity;
	
	public RateOrAdTask(ResultActivity activity, int taskType) {
		this.taskType = taskType;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		switch (taskType) { 
		case 0:
			// A null ad, as left by a failed load or a previous show, skips this job.
			if (activity.interstitialAd != null) {
				if (!activity.isFinishing()) {
					// Show the ad if it's ready
					InterstitialFullScreenCallback callback = new InterstitialFullScreenCallback(activity);
					InterstitialAdImpl adImpl = (InterstitialAdImpl) activity.interstitialAd;
					try {
						AdManagerService manager = adImpl.adManager;
						if (manager != null) {
							// Attaching the callback before show lets dismissal and display update
							// the activity's flags; a RemoteException is logged and the ad is
							// still shown.
							manager.setFullScreenCallback(new FullScreenCallbackWrapper(callback));
						}
					} catch (RemoteException e) {
						AdLogger.log("#007 Could not call remote method.", e);
					}
					activity.interstitialAd.show(activity);
	
				}
			}
			break;
		// default sits just above case 1 with no break, so every taskType other than 0 runs the
		// rating job.
		default:
		case 1:
			if (!activity.isFinishing()) {
				final SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("apprater", Context.MODE_PRIVATE); 
				// Once dontshowagain is true, the counter is no longer read or written.
				if (!prefs.getBoolean("dontshowagain", false)) { 
					SharedPreferences.Editor editor = prefs.edit(); 

					// Increment launch counter 
					long launch_count = prefs.getLong("launch_count", 0) + 1; 
					editor.putLong("launch_count", launch_count);

					// Show dialog after 15 launches 
					if (launch_count >= 15) { 
						// A separate editor goes to the button listeners, so their commits write
						// only the flag.
						SharedPreferences.Editor editor2 = activity.getApplicationContext().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit(); 
						AlertDialogBuilder marketDialog = new AlertDialogBuilder(activity);
						marketDialog.init();
						AlertParams alert = marketDialog.params;
						alert.message = "PLEASE take a moment to rate this app 5 stars so I can continue to keep it up to date.\n\nThanks for your support!";
						final DialogInterface.OnClickListener dialogClickListener = new MarketRedirectListener(activity, editor2);
						alert.positiveButtonText = "Okay";
						alert.positiveButtonListener = dialogClickListener;

						final DialogInterface.OnClickListener dialogClickListener2 = new NeverAskAgainListener(editor2);
						alert.neutralButtonText = "No and don't ask again";
						alert.neutralButtonListener = dialogClickListener2;

						final DialogInterface.OnClickListener dialogClickListener3 = new LaterClickListener();
						alert.negativeButtonText = "Ask me later";
						alert.negativeButtonListener = dialogClickListener3;

						alert.dismissListener = new RateDismissListener();
						// The dialog cannot be cancelled.
						alert.cancelable = false;

						marketDialog.create().show();
					} 
					// The new count is committed whether or not the dialog was shown.
					editor.commit(); 
				} 
			}
		break;
		}
	}
}
