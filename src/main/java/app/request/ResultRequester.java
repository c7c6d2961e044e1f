package app.request;

import checks.RuntimeSupport;

import common.SourceBase;

import dispatch.DispatcherPool;

import listenable.ListenableFutures;
import listenable.PendingResult;

import mainloop.MainDispatcherHolder;

import results.ResultSupport;

import scheduling.SharedScheduler;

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
	SharedScheduler scheduler = DispatcherPool.background;
	// The request runs as an async task in a scope built on the main dispatcher and is handed back
	// as a PendingResult.
	return ListenableFutures.asListenableFuture(ResultSupport.async(RuntimeSupport.scopeOf(MainDispatcherHolder.dispatcher), new RequestCall(this, request, null)));
    }
}
