// Stand-in for the Navigation library's NavController: the destinations of a navigation graph,
// navigate(id) shows a destination's fragment in the host and tells the listeners.
package navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NavigationController {
    public interface Listener {
        void onDestinationChanged(NavigationController controller, Destination destination);
    }

    public static final class Destination {
        public final int id;
        public final String className;
        public final CharSequence label;

        Destination(int id, String className, CharSequence label) {
            this.id = id;
            this.className = className;
            this.label = label;
        }
    }

    private final Activity activity;
    private final int hostId;
    private final List<Destination> destinations = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Destination current;
    public final int startDestination;

    /** Reads the graph's fragment destinations; the graph's startDestination is shown first. */
    public NavigationController(Activity activity, int hostId, XmlResourceParser graph) {
        this.activity = activity;
        this.hostId = hostId;
        int start = 0;
        try {
            for (int event = graph.next(); event != XmlResourceParser.END_DOCUMENT; event = graph.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                int id = 0;
                String className = null;
                CharSequence label = null;
                for (int i = 0; i < graph.getAttributeCount(); i++) {
                    String name = graph.getAttributeName(i);
                    // Any tag's startDestination overwrites start, so a nested graph's can replace
                    // the root's, which the library uses.
                    if (name.equals("startDestination")) {
                        start = graph.getAttributeResourceValue(i, 0);
                    } else if (name.equals("id")) {
                        id = graph.getAttributeResourceValue(i, 0);
                    } else if (name.equals("name")) {
                        className = graph.getAttributeValue(i);
                    } else if (name.equals("label")) {
                        label = graph.getAttributeValue(i);
                    }
                }
                if (graph.getName().equals("fragment")) {
                    destinations.add(new Destination(id, className, label));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        } finally {
            graph.close();
        }
        startDestination = start;
    }

    /** Replaces the host's fragment with the destination's; false for an id the graph lacks. */
    public boolean navigate(int id) {
        for (Destination destination : destinations) {
            if (destination.id == id) {
                Fragment fragment;
                try {
                    // A class name starting with a dot is not prefixed with the app's package, as
                    // the library does.
                    fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + destination.className, e);
                }
                // No back stack is kept, unlike the library, so earlier destinations are not
                // returned to.
                activity.getFragmentManager().beginTransaction().replace(hostId, fragment).commit();
                current = destination;
                for (Listener listener : listeners) {
                    listener.onDestinationChanged(this, destination);
                }
                return true;
            }
        }
        // The library's navigate throws IllegalArgumentException for such an id instead.
        return false;
    }

    /** A listener added after the first navigation hears of the current destination at once. */
    public void addListener(Listener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
