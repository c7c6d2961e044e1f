/*
 * Rating-dialog button that first records the dontshowagain flag, when it has an editor, and then
 * opens the app's store listing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

public final class MarketRedirectListener implements DialogInterface.OnClickListener{
	public final ResultActivity activity;
	public final SharedPreferences.Editor editor;
	
	public MarketRedirectListener(ResultActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			// commit writes synchronously, so the flag is stored before the store opens.
			editor.commit();
		}

		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.ellabex.singaporemrt"));
	    // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    activity.getApplicationContext().startActivity(intent);
	}
}
