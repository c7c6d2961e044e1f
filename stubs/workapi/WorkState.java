// Stand-in for the background-work library's work item states.
package workapi;

public enum WorkState
{
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
