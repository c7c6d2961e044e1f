// Stand-in for the background-work library's successful operation result.
package workapi;

public final class SuccessResult
{
    public static final SuccessResult INSTANCE = new SuccessResult();

    private SuccessResult()
    {
    }
}
