/*
 * Shows the map screen: a banner ad loaded through the Mobile Ads SDK, and a WebView that displays
 * a map page bundled in the app's assets.
 */
package com.ellabex.singaporemrt.ui.Map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import adrequest.AdLoadRequest;
import adrequest.AdRequestBuilder;
import adsetup.AdsInitListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ellabex.singaporemrt.R;

public class MapFragment extends Fragment
{
	public AdView adView;

	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		View rootView = inflater.inflate(R.layout.fragment_map, container, false);

		// Ad initialization runs on every onCreateView, before the banner's request is loaded.
		MobileAds.initialize(getActivity(), new AdsInitListener(0));
		adView = (AdView) rootView.findViewById(R.id.adView);
		AdRequestBuilder builder = new AdRequestBuilder(12);
		AdLoadRequest adRequest = new AdLoadRequest(builder);
		adView.loadAd(adRequest);

		WebView mapView = rootView.findViewById(R.id.webview);

		mapView.getSettings().setBuiltInZoomControls(true);
		mapView.loadUrl("file:///android_asset/map.html");
		// setInitialScale takes a percentage, so the page opens at 300 percent, and the built-in
		// controls allow zooming from there.
		mapView.setInitialScale(300);
		return rootView;
	}
}
