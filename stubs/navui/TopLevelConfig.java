// Stand-in for the Navigation UI library's AppBarConfiguration: the top-level destination ids.
package navui;

import java.util.Set;

public final class TopLevelConfig {
    public final Set topLevelDestinations;

    public TopLevelConfig(Set topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }
}
