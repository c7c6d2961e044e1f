package ui.about;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.ellabex.singaporemrt.ui.About.AboutFragment;

/**
 * Handles clicks on About items: action 0 writes to support, 1 shares the app, and any other value
 * opens a fixed web page.
 */
public final class AboutItemClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public AboutItemClickListener(AboutFragment aboutFragment, int i2) {
        this.action = i2;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            default:
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://accounts.binance.com/en/register?ref=REFERRAL_CODE")));
                return;
            case 1:
                AboutFragment aboutFragment = this.fragment;
                aboutFragment.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                // If the package lookup fails, the label falls back to "(unknown)".
                PackageManager packageManager = aboutFragment.getContext().getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = packageManager.getApplicationInfo(aboutFragment.getContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                String str = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
                intent.putExtra("android.intent.extra.SUBJECT", str);
                // The share text links to the store page for this package, built from the package
                // name.
                intent.putExtra("android.intent.extra.TEXT", Html.fromHtml("<p>Have a look at the " + str + " app, it finds the quickest route between MRT stations.</p><br/>" + "Get it from the <a href = \"market://details?id=" + aboutFragment.getContext().getPackageName() + "\">Google Play Store</a>"));
                aboutFragment.startActivity(Intent.createChooser(intent, "Send mail..."));
                return;
            case 0:
                AboutFragment aboutFragment2 = this.fragment;
                aboutFragment2.getClass();
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("plain/text");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@example.com"});
                // This stays empty if the version lookup fails.
                String str2 = "";
                try {
                    str2 = aboutFragment2.getContext().getPackageManager().getPackageInfo(aboutFragment2.getContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException unused2) {
                }
                PackageManager packageManager2 = aboutFragment2.getContext().getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo2 = null;
                try {
                    applicationInfo2 = packageManager2.getApplicationInfo(aboutFragment2.getContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException unused3) {
                }
                // For example, a label "Maps" and a version "1.2" give the subject "Maps(1.2) -
                // Android". A failed lookup gives "Maps() - Android".
                intent2.putExtra("android.intent.extra.SUBJECT", (String) (applicationInfo2 != null ? packageManager2.getApplicationLabel(applicationInfo2) : "(unknown)") + "(" + str2 + ") - Android");
                // The body starts empty for the user to fill in.
                intent2.putExtra("android.intent.extra.TEXT", "");
                aboutFragment2.startActivity(Intent.createChooser(intent2, "Send mail..."));
                return;
        }
    }
}
