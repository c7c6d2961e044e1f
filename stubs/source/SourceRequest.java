// Stand-in for the services library's request type that a RequestSource answers.
package source;

public class SourceRequest {
}
