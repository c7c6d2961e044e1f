package com.ellabex.singaporemrt;

import navui.SelectionSyncListener;
import navui.TitleUpdateListener;
import navui.TopLevelConfig;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.m0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import activity.CompatActivity;

import sequences.FilteredIterator;
import sequences.FilteredSequence;
import sequences.GeneratedSequence;
import sequences.MappedSequence;
import sequences.SequenceBuilders;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import checks.RuntimeSupport;

import compat.ActivityViews;
import compat.CompatState;

import navbar.NavigationBar;
import navigation.NavigationController;
import navselect.ItemNavigator;

public class MainActivity extends CompatActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		NavigationBar navView = (BottomNavigationView) findViewById(R.id.nav_view);

		// These three ids are the top-level destinations; the loop bound of 3 must match the array
		// length.
		int[] topLevelIds = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
		HashSet topLevelDestinations = new HashSet<>();
		for (int i = 0; i < 3; i++)
		{
			topLevelDestinations.add(topLevelIds[i]);
		}
		TopLevelConfig appBarConfiguration = new TopLevelConfig(topLevelDestinations);

		Object compatState = CompatState.INSTANCE;
		View hostView = (View) ActivityViews.requireView(this, R.id.nav_host_fragment);
		RuntimeSupport.checkNotNullValue("requireViewById<View>(activity, viewId)", hostView);

		// Take the first navigation controller found from the host view
		GeneratedSequence parents = SequenceBuilders.generate(hostView, m0_2.B);
		m0_2 controllerLookup = m0_2.C;
		MappedSequence controllers = new MappedSequence(parents, controllerLookup, 1);
		FilteredSequence attached = new FilteredSequence(controllers);
		FilteredIterator iterator = new FilteredIterator(attached);
		// The first controller found while walking up from the host view is used; an empty
		// sequence yields null.
		NavigationController navController = (NavigationController) (!iterator.hasNext() ? null : iterator.next());
		// Without a controller nothing below can be wired, so creation fails here instead of
		// later.
		if (navController == null)
		{
			throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231055");
		}

		navController.addListener(new TitleUpdateListener(this, appBarConfiguration));

		RuntimeSupport.checkNotNullParameter("navigationBarView", navView);
		navView.setOnItemSelectedListener(new ItemNavigator(navController));
		// The bar is held weakly so the listener registered on the controller does not keep it
		// strongly reachable.
		WeakReference reference = new WeakReference<>(navView);

		navController.addListener(new SelectionSyncListener(reference, navController));
	}
}
