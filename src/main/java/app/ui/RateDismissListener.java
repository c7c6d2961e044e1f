/*
 * Dismiss listener with an empty body, set on the rating dialog by RateOrAdTask.
 */
package app.ui;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener{
	public RateDismissListener() {}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
