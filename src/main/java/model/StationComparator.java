/*
 * Orders stations alphabetically by name, ignoring case. The stored type and owner are never read
 * by compare.
 */
package model;

import java.util.Comparator;

import model.Station;

/**
 * Orders the stations list by name, ignoring case.
 */
public final class StationComparator implements Comparator<Station> {
    public final int type;
    public final Object owner;

    public StationComparator(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public int compare(Station first, Station second) {
        // Names that differ only in case compare as 0.
        return first.name.compareToIgnoreCase(second.name);
    }
}
