// Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics).
package checks;

public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    /** Throws when a value that an expression must give is null; the message names the expression. */
    public static void checkNotNullValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws when a non-null parameter is given null; the message names the parameter. */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Stands in for the coroutine library's scope factory: a scope here is the dispatcher its tasks start on. */
    public static java.util.concurrent.Executor scopeOf(java.util.concurrent.Executor dispatcher) {
        return dispatcher;
    }
}
