// Stand-in for Material's NavigationBarView: a row of the menu's items, one checked; tapping an item
// asks the listener and checks the item when it agrees.
package navbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationBar extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnItemSelectedListener listener;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#F0F0F0"));
        menu = new PopupMenu(context, this).getMenu();
        // Unlike Material's bar, a null attrs fails here, and the inflated menu has no five-item
        // limit.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("menu")) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(view -> {
                // With no listener a tap checks nothing, whereas Material's bar selects the item
                // then; there is no reselection listener either.
                if (listener != null && listener.onItemSelected(item)) {
                    check(item.getItemId());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) {
            check(menu.getItem(0).getItemId());
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id and shows it in bold blue; the others turn plain grey. */
    public void check(int id) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean checked = item.getItemId() == id;
            if (checked) {
                item.setChecked(true);
            }
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(checked ? Color.parseColor("#1565C0") : Color.parseColor("#606060"));
            tab.setTypeface(null, checked ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }
}
