// Stand-in for the services library's request source: the caller implements it and hands it to ResultRequester.
package source;

import android.os.OutcomeReceiver;

import common.SourceBase;

public interface RequestSource extends SourceBase {
    /** Answers the request through the receiver, with a result or an error. */
    void answer(SourceRequest request, OutcomeReceiver<Object, Throwable> receiver);
}
