// Stand-in for the background-work library's settable future, handed on to the JDK's CompletableFuture:
// set(value) completes it.
package workimpl;

import java.util.concurrent.CompletableFuture;

public final class SettableFuture extends CompletableFuture<Object>
{
    public boolean set(Object value)
    {
	return complete(value);
    }
}
