// Stand-in for the Kotlin runtime's continuation (kotlin.coroutines.Continuation): what a suspended call resumes.
package continuations;

public interface Resumable {
    /** Resumes with the outcome: a value, or a failure made by results.ResultSupport.failure. */
    void resume(Object outcome);
}
