// Stand-in for a settable future (under the name the decompiled files use), handed on to the JDK's
// CompletableFuture: n(value) completes it.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CompletableFuture;

public final class l3_2 extends CompletableFuture<Object>
{
    /** The int is a kind selector of the merged original; the stand-in has only this one kind. */
    public l3_2(int kind)
    {
    }

    public boolean n(Object value)
    {
	return complete(value);
    }
}
