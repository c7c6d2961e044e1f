package model;

import java.util.List;

/**
 * A station of the network: its name, its line codes and its one-way edges, plus the search state
 * that SingaporeMRTApplication.findRoute leaves in distance and previous. Stations are ordered by
 * distance, which is how findRoute's queue picks the next one.
 */
public class Station implements Comparable<Station> {
    public final String name;
    public final List<String> lines;
    public Edge[] edges;
    public double distance = Double.POSITIVE_INFINITY;
    public Station previous;

    public Station(String name, List<String> lines) {
        this.name = name;
        this.lines = lines;
    }

    @Override
    public int compareTo(Station other) {
        return Double.compare(distance, other.distance);
    }

    @Override
    public String toString() {
        return name;
    }
}
