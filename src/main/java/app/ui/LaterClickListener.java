/*
 * Dialog button listener with an empty onClick, used for the rating dialog's ask-me-later button.
 */
package app.ui;

import android.content.DialogInterface;

public final class LaterClickListener implements DialogInterface.OnClickListener{
	public LaterClickListener() {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
