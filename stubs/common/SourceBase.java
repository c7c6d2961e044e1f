// Stand-in for the services library's base type of a request source; RequestSource is the one kind used here.
package common;

public interface SourceBase {
}
