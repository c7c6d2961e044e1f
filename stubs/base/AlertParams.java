// Stand-in for AppCompat's alert dialog parameters: what the rating prompt sets.
package base;

import android.content.DialogInterface;

/**
 * Only holds the values, unlike AppCompat's AlertParams, which also applies them to a dialog.
 */
public final class AlertParams {
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean cancelable = true;
}
