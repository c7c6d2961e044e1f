/*
 * Sets up the main screen. It finds the navigation controller reached from the nav host view, then
 * ties that controller to the title updates and to the bottom navigation bar, using three
 * top-level destinations.
 */
package com.ellabex.singaporemrt;

import navui.SelectionSyncListener;
import navui.TitleUpdateListener;
import navui.TopLevelConfig;

import android.os.Bundle;
import android.view.View;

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

import navbar.NavigationBar;
import navigation.NavigationController;
import navigation.ViewLookups;
import navselect.ItemNavigator;

public class MainActivity extends CompatActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		NavigationBar navView = findViewById(R.id.nav_view);

		// These three ids are the top-level destinations.
		int[] topLevelIds = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
		// TopLevelConfig receives these ids as a set of boxed Integers.
		HashSet topLevelDestinations = new HashSet<>();
		for (int i = 0; i < topLevelIds.length; i++)
		{
			topLevelDestinations.add(topLevelIds[i]);
		}
		TopLevelConfig appBarConfiguration = new TopLevelConfig(topLevelDestinations);

		View hostView = ActivityViews.requireView(this, R.id.nav_host_fragment);
		// The result of requireView is checked against null once more before it seeds the
		// sequence.
		RuntimeSupport.checkNotNullValue("requireViewById<View>(activity, viewId)", hostView);

		// Take the first navigation controller found from the host view
		GeneratedSequence parents = SequenceBuilders.generate(hostView, ViewLookups.PARENT);
		MappedSequence controllers = new MappedSequence(parents, ViewLookups.CONTROLLER, 1);
		FilteredSequence attached = new FilteredSequence(controllers);
		FilteredIterator iterator = new FilteredIterator(attached);
		// Only the first element that passes the filter is taken. An empty sequence leaves
		// navController null.
		NavigationController navController = (NavigationController) (!iterator.hasNext() ? null : iterator.next());
		if (navController == null)
		{
			// The message shows the host view's numeric resource id, not its name.
			throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
		}

		navController.addListener(new TitleUpdateListener(this, appBarConfiguration));

		RuntimeSupport.checkNotNullParameter("navigationBarView", navView);
		// Item selections on the bar go to ItemNavigator, which holds the controller.
		navView.setOnItemSelectedListener(new ItemNavigator(navController));
		// The selection listener holds the bar only through this weak reference, so the
		// controller's listener does not by itself keep the bar reachable.
		WeakReference reference = new WeakReference<>(navView);

		navController.addListener(new SelectionSyncListener(reference, navController));
	}
}
