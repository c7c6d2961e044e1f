/*
 * Dialog click listener whose constructor ignores its int argument and whose onClick does nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
	public NoOpClickListener(int mode) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
