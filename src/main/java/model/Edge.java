package model;

/**
 * A one-way link to another station, with its travel time in minutes.
 */
public class Edge {
    public final Station to;
    public final double weight;

    public Edge(Station to, double weight) {
        this.to = to;
        this.weight = weight;
    }
}
