/*
 * Rating-dialog button that sets dontshowagain and commits it at once, which ends RateOrAdTask's
 * future prompts; a null editor makes it do nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class NeverAskAgainListener implements DialogInterface.OnClickListener{
	public final SharedPreferences.Editor editor;

	public NeverAskAgainListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
	}
}
