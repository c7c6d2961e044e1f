/*
 * Builds the About screen with a fixed app name, a version string taken from the package manager,
 * and three buttons. AboutItemClickListener picks each button's action by index 0, 1 or 2.
 */
package com.ellabex.singaporemrt.ui.About;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellabex.singaporemrt.R;

import ui.about.AboutItemClickListener;

public class AboutFragment extends Fragment
{
	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// attachToRoot is false because the fragment's container attaches the returned view
		// itself.
		View rootView = inflater.inflate(R.layout.fragment_about, container, false);
		((TextView)rootView.findViewById(R.id.txtAboutName)).setText("Singapore MRT");
		TextView versionText = rootView.findViewById(R.id.txtAboutVersion);

		((Button) rootView.findViewById(R.id.btnEmailUs)).setOnClickListener(new AboutItemClickListener(this, 0));
		((Button) rootView.findViewById(R.id.btnShare)).setOnClickListener(new AboutItemClickListener(this, 1));
		((Button) rootView.findViewById(R.id.btnLandlordStudio)).setOnClickListener(new AboutItemClickListener(this, 2));

		try
		{
			// Flags 0 requests basic package info, which includes versionName. If the lookup
			// throws NameNotFoundException, the version field keeps whatever the layout set.
			PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
			versionText.setText("Version " + pInfo.versionName);
		} catch (PackageManager.NameNotFoundException e)
		{
		}

		return rootView;
	}

}
