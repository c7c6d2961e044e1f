// Stand-in for the background-work library's failed operation result, holding what was thrown.
package workapi;

public final class FailureResult
{
    public final Throwable throwable;

    public FailureResult(Throwable throwable)
    {
	this.throwable = throwable;
    }
}
