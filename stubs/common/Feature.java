// Stand-in for the Play services client library's Feature: a named, versioned feature a call needs.
package common;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
