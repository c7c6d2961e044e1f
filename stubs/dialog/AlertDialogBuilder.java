// Stand-in for AppCompat's AlertDialog.Builder: init() starts fresh parameters, create() builds a
// framework AlertDialog from them.
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import base.AlertParams;

public final class AlertDialogBuilder {
    private final Activity activity;
    public AlertParams params;

    /**
     * Unlike AppCompat's Builder, whose constructor sets up its parameters, this leaves params
     * null until init() runs.
     */
    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        params = new AlertParams();
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(activity)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNeutralButton(params.neutralButtonText, params.neutralButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setOnDismissListener(params.dismissListener)
                .setCancelable(params.cancelable)
                .create();
    }
}
