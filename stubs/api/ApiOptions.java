// Stand-in for the Play services client library's API options, for an API that takes none.
package api;

public final class ApiOptions {
    public static final ApiOptions NO_OPTIONS = new ApiOptions();

    private ApiOptions() {
    }
}
