package app.request;

import app.bundle.ContinuationOutcomeReceiver;

import dispatch.PendingContinuation;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionStage;

import source.RequestSource;
import source.SourceRequest;

// Asks the requester's source; the source's outcome is the call's outcome
public final class RequestCall implements Callable<CompletionStage<Object>>
{
    public final ResultRequester requester;
    public final SourceRequest request;

    // completion is the waiting caller; here the outcome goes out through the returned stage instead.
    public RequestCall(ResultRequester requester, SourceRequest request, Object completion)
    {
	this.requester = requester;
	this.request = request;
    }

    @Override
    public final CompletionStage<Object> call()
    {
	PendingContinuation continuation = new PendingContinuation();
	((RequestSource) requester.source).answer(request, new ContinuationOutcomeReceiver(continuation));
	return continuation;
    }
}
