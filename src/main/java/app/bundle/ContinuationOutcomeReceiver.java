/*
 * Adapts an OutcomeReceiver callback to a suspended continuation. The inherited AtomicBoolean is
 * the outcome-received flag. Both callbacks call compareAndSet(false, true), so a later or racing
 * call sees true and does nothing.
 */
package app.bundle;

import android.os.OutcomeReceiver;

import checks.RuntimeSupport;

import continuations.Resumable;

import dispatch.PendingContinuation;

import java.util.concurrent.atomic.AtomicBoolean;

import results.ResultSupport;

// Resumes the continuation with the first outcome only
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver
{
    public final Resumable continuation;

    public ContinuationOutcomeReceiver(PendingContinuation continuation)
    {
	super(false);
	this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable value)
    {
	RuntimeSupport.checkNotNullParameter("error", value);
	// Errors reach the continuation wrapped by ResultSupport.failure.
	if (compareAndSet(false, true))
	    continuation.resume(ResultSupport.failure(value));
    }

    @Override
    public final void onResult(Object value)
    {
	// Results are resumed as they are, with null included.
	if (compareAndSet(false, true))
	    continuation.resume(value);
    }

    @Override
    public final String toString()
    {
	return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
