/*
 * Route selection screen with a banner ad, from and to station fields, and reverse and calculate
 * buttons. The chosen stations live in the origin and destination fields of the application
 * object. onActivityResult copies them into the text fields whenever any activity result arrives.
 */
package com.ellabex.singaporemrt.ui.routeselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adrequest.AdLoadRequest;
import adrequest.AdRequestBuilder;
import adsetup.AdsInitListener;

import app.ui.CalculateClickListener;
import app.ui.RouteSelectTouchListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ellabex.singaporemrt.R;
import com.ellabex.singaporemrt.SingaporeMRTApplication;

import activity.ClickHandler;

public class RouteSelectFragment extends Fragment
{
	public AdView adView;
	/**
	 * Kept from onCreateView so that fillStationFields and the calculate listener work on the same
	 * inflated view tree.
	 */
	public View rootView;

	/**
	 * Copies the chosen station names from application state; a null origin or destination leaves
	 * its field unchanged. Needs rootView, so it only works after onCreateView has run.
	 */
	public final void fillStationFields()
	{
		TextView fromStationField = (EditText) rootView.findViewById(R.id.txtFromStation);
		TextView toStationField = (EditText) rootView.findViewById(R.id.txtToStation);

		// The application is looked up and cast again for each check and each read. Every cast
		// assumes the activity's application is a SingaporeMRTApplication.
		if (((SingaporeMRTApplication) getActivity().getApplication()).origin != null)
			fromStationField.setText(((SingaporeMRTApplication) getActivity().getApplication()).origin.name);
		if (((SingaporeMRTApplication) getActivity().getApplication()).destination != null)
			toStationField.setText(((SingaporeMRTApplication) getActivity().getApplication()).destination.name);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode and resultCode are not examined, so a cancelled pick still refreshes the
		// fields from whatever the application holds.
		super.onActivityResult(requestCode, resultCode, data);
		fillStationFields();
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		rootView = inflater.inflate(R.layout.fragment_route_select, container, false);

		MobileAds.initialize(getActivity(), new AdsInitListener(1));
		adView = (AdView) rootView.findViewById(R.id.adView);
		AdRequestBuilder builder = new AdRequestBuilder(12);
		AdLoadRequest adRequest = new AdLoadRequest(builder);
		adView.loadAd(adRequest);

		((EditText) rootView.findViewById(R.id.txtFromStation)).setOnTouchListener(new RouteSelectTouchListener(this, 0));
		((EditText) rootView.findViewById(R.id.txtToStation)).setOnTouchListener(new RouteSelectTouchListener(this, 1));

		((Button) rootView.findViewById(R.id.btnReverse)).setOnClickListener(new ClickHandler(5, this));
		((Button) rootView.findViewById(R.id.btnCalculate))
				.setOnClickListener(new CalculateClickListener(this, 2, rootView));

		return rootView;
	}
}
