/*
 * Turns a SourceRequest into a listenable future. execute starts a RequestCall asynchronously in a
 * scope built on the main dispatcher and wraps that async job with ListenableFutures. The
 * requester passes itself and the request into each RequestCall.
 */
package app.request;

import checks.RuntimeSupport;

import common.SourceBase;

import listenable.ListenableFutures;
import listenable.PendingResult;

import mainloop.MainDispatcherHolder;

import results.ResultSupport;

import source.RequestSource;
import source.SourceRequest;

public final class ResultRequester
{
    public final SourceBase source;

    public ResultRequester(RequestSource source)
    {
	this.source = source;
    }

    public PendingResult execute(SourceRequest request)
    {
	RuntimeSupport.checkNotNullParameter("request", request);
	return ListenableFutures.asListenableFuture(ResultSupport.async(RuntimeSupport.scopeOf(MainDispatcherHolder.dispatcher), new RequestCall(this, request, null)));
    }
}
