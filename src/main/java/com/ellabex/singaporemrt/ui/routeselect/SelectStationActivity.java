/*
 * Station picker screen: a searchable list built from the application's stations, plus a back
 * button. Item clicks go to a handler that also receives the list view.
 */
package com.ellabex.singaporemrt.ui.routeselect;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import app.ui.StationListAdapter;
import app.ui.StationSearchWatcher;

import com.ellabex.singaporemrt.R;
import com.ellabex.singaporemrt.SingaporeMRTApplication;

import activity.ClickHandler;
import activity.CompatActivity;
import activity.ItemClickHandler;

public class SelectStationActivity extends CompatActivity
{
	public EditText searchBox = null;
	public StationListAdapter stationAdapter = null;

	/**
	 * Created together with the activity, so the same instance is added in onCreate and removed in
	 * onDestroy.
	 */
	public final StationSearchWatcher searchWatcher = new StationSearchWatcher(this, 2);

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_station);

		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.addTextChangedListener(searchWatcher);

		((ImageButton) findViewById(R.id.btnBack)).setOnClickListener(new ClickHandler(6, this));

		ListView stationList = (ListView) findViewById(R.id.listStations);

		// The adapter is built from the stations field of the application object.
		stationAdapter =
				new StationListAdapter(this, ((SingaporeMRTApplication) getApplication()).stations);

		stationList.setAdapter(stationAdapter);
		stationList.setOnItemClickListener(new ItemClickHandler(this, 2, stationList));
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		// searchBox is set only in onCreate, and removing the watcher here pairs with adding it
		// there.
		searchBox.removeTextChangedListener(searchWatcher);
	}
}
