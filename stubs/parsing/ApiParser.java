// Stand-in for the Play services client library's client key, under the decompiled name: names an API's client.
package parsing;

public final class ApiParser {
}
