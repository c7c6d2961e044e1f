/*
 * Click handler for the About screen, with its behaviour chosen by the action code given when it
 * was built. Action 0 opens an email chooser whose subject shows the app label and version. Action
 * 1 opens a share chooser with HTML text recommending the app, including a Play Store link built
 * from the package name. Any other code opens a web page in a viewer. Every branch reads package
 * details through the fragment's context.
 */
package ui.about;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.ellabex.singaporemrt.ui.About.AboutFragment;

public final class AboutItemClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public AboutItemClickListener(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Although default comes first, switch still matches the labels 0 and 1, so only other
        // values reach the web page.
        switch (this.action) {
            default:
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://accounts.binance.com/en/register?ref=REFERRAL_CODE")));
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                PackageManager packageManager = fragment.getContext().getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo = null;
                try {
                    // If the package lookup fails, applicationInfo stays null and the label shown
                    // becomes "(unknown)".
                    applicationInfo = packageManager.getApplicationInfo(fragment.getContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                String appName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
                intent.putExtra(Intent.EXTRA_SUBJECT, appName);
                // Html.fromHtml turns the markup into styled text, so receiving apps can show the
                // store link as a link.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>Have a look at the " + appName + " app, it finds the quickest route between MRT stations.</p><br/>" + "Get it from the <a href = \"market://details?id=" + fragment.getContext().getPackageName() + "\">Google Play Store</a>"));
                fragment.startActivity(Intent.createChooser(intent, "Send mail..."));
                return;
            case 0:
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("plain/text");
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@example.com"});
                // If the version lookup fails, this stays empty; with label X the subject then
                // reads "X() - Android" instead of, say, "X(1.2) - Android".
                String versionName = "";
                try {
                    versionName = fragment.getContext().getPackageManager().getPackageInfo(fragment.getContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                PackageManager packageManager2 = fragment.getContext().getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo2 = null;
                try {
                    applicationInfo2 = packageManager2.getApplicationInfo(fragment.getContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                intent2.putExtra(Intent.EXTRA_SUBJECT, (String) (applicationInfo2 != null ? packageManager2.getApplicationLabel(applicationInfo2) : "(unknown)") + "(" + versionName + ") - Android");
                intent2.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser lets the user pick which app sends the mail instead of launching a
                // default one.
                fragment.startActivity(Intent.createChooser(intent2, "Send mail..."));
                return;
        }
    }
}
