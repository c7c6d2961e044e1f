// Stand-in for Material's BottomNavigationView: the navigation bar placed at the bottom of the screen.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import navbar.NavigationBar;

public class BottomNavigationView extends NavigationBar {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
