/*
 * Runs the cancel runnables against an in-memory SQLite database wrapped in WorkDatabase. A
 * recording scheduler writes every cancel and schedule call, in order, into a list. Rows for work,
 * dependencies, tags and names are inserted directly. Each test then checks the final states, the
 * stopped worker, the exact scheduler calls and the runnable's future. The last test makes the
 * scheduler throw and expects the whole cancellation to roll back.
 */
package app.work;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import workapi.FailureResult;
import workapi.SuccessResult;
import workapi.WorkState;
import workimpl.WorkManagerCore;
import workimpl.WorkProcessor;
import workimpl.WorkScheduler;
import workimpl.WorkerHandle;

@RunWith(RobolectricTestRunner.class)
public class CancelWorkTest
{
    /**
     * create(null) opens a database that lives only in memory. close() after each test discards
     * it, so no rows carry over between tests.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final WorkDatabase database = new WorkDatabase(db);
    private final List<String> log = new ArrayList<>();
    /**
     * When this is set, the scheduler's cancel throws it before anything is logged. This simulates
     * a failure in the middle of the cancel transaction.
     */
    private RuntimeException cancelFailure;
    /**
     * The tests compare the log as an exact list, so the order and number of calls matter as much
     * as the ids.
     */
    private final WorkScheduler scheduler = new WorkScheduler()
    {
	public void schedule(List<String> ids)
	{
	    log.add("schedule " + ids);
	}

	public void cancel(String id)
	{
	    if (cancelFailure != null)
		throw cancelFailure;
	    log.add("cancel " + id);
	}
    };
    private final WorkManagerCore manager = new WorkManagerCore(database, new Object(), List.of(scheduler),
	    new WorkProcessor());

    @After
    public void close()
    {
	db.close();
    }

    /**
     * Takes alternating column and value strings. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value. insertOrThrow raises an exception on a
     * failed insert instead of returning -1.
     */
    private void row(String table, String... pairs)
    {
	ContentValues values = new ContentValues();
	for (int i = 0; i < pairs.length; i += 2)
	    values.put(pairs[i], pairs[i + 1]);
	db.insertOrThrow(table, null, values);
    }

    private void item(String id, WorkState state)
    {
	row("work", "id", id, "state", state.name());
    }

    private WorkState state(String id)
    {
	return database.workSpecDao().getState(id);
    }

    @Test
    public void cancelByIdCancelsDependentsStopsWorkerAndReschedules() throws Exception
    {
	// The by-id constructor takes a UUID, so the root id must parse with UUID.fromString. The
	// other rows can use plain names.
	String root = UUID.randomUUID().toString();
	item(root, WorkState.RUNNING);
	item("child", WorkState.BLOCKED);
	item("grandchild", WorkState.BLOCKED);
	item("done", WorkState.SUCCEEDED);
	item("other", WorkState.ENQUEUED);
	// child and done depend on root, and grandchild depends on child. The cancel must therefore
	// follow the chain two levels down. done is already SUCCEEDED and is expected to keep that
	// state.
	row("dependency", "work_id", "child", "prerequisite_id", root);
	row("dependency", "work_id", "done", "prerequisite_id", root);
	row("dependency", "work_id", "grandchild", "prerequisite_id", "child");
	// A running worker is registered under the root id, so the test can check that the processor
	// cancels and forgets it.
	FutureTask<Void> task = new FutureTask<>(() -> null);
	manager.processor.runningWorkers.put(root, new WorkerHandle(task));

	CancelWorkRunnable runnable = new CancelWorkRunnable(manager, UUID.fromString(root), 0);
	runnable.run();

	assertSame(SuccessResult.INSTANCE, runnable.future.get());
	assertEquals(WorkState.CANCELLED, state(root));
	assertEquals(WorkState.CANCELLED, state("child"));
	assertEquals(WorkState.CANCELLED, state("grandchild"));
	assertEquals(WorkState.SUCCEEDED, state("done"));
	assertTrue(task.isCancelled());
	assertFalse(manager.processor.runningWorkers.containsKey(root));
	assertTrue(manager.processor.cancelledIds.contains(root));
	// Only the root reaches the scheduler's cancel. Rescheduling then lists just "other", the one
	// ENQUEUED row left.
	assertEquals(List.of("cancel " + root, "schedule [other]"), log);
    }

    @Test
    public void cancelByTagAndByName() throws Exception
    {
	item("a", WorkState.ENQUEUED);
	item("b", WorkState.BLOCKED);
	item("c", WorkState.ENQUEUED);
	item("d", WorkState.ENQUEUED);
	item("e", WorkState.ENQUEUED);
	row("work_tag", "tag", "sync", "work_id", "a");
	row("work_tag", "tag", "sync", "work_id", "b");
	row("work_name", "name", "upload", "work_id", "c");
	row("work_name", "name", "upload", "work_id", "d");
	row("work_name", "name", "fetch", "work_id", "e");

	// Tag "sync" covers a and b. Each is cancelled through the scheduler, and then c, d and e,
	// which are still enqueued, are rescheduled.
	new CancelWorkRunnable(manager, "sync", 1).run();
	assertEquals(WorkState.CANCELLED, state("a"));
	assertEquals(WorkState.CANCELLED, state("b"));
	assertEquals(List.of("cancel a", "cancel b", "schedule [c, d, e]"), log);

	log.clear();
	// With false, the log shows only the two cancels and no schedule call.
	new CancelWorkByNameRunnable(manager, "upload", false).run();
	assertEquals(WorkState.CANCELLED, state("c"));
	assertEquals(WorkState.CANCELLED, state("d"));
	assertEquals(List.of("cancel c", "cancel d"), log);

	log.clear();
	// With true, schedule is called even though no enqueued work remains, so it receives an empty
	// list.
	new CancelWorkByNameRunnable(manager, "fetch", true).run();
	assertEquals(WorkState.CANCELLED, state("e"));
	assertEquals(List.of("cancel e", "schedule []"), log);
    }

    @Test
    public void failureInsideTransactionRollsBackAndFailsFuture() throws Exception
    {
	item("a", WorkState.ENQUEUED);
	item("b", WorkState.BLOCKED);
	row("dependency", "work_id", "b", "prerequisite_id", "a");
	row("work_tag", "tag", "sync", "work_id", "a");
	// The throw comes from the scheduler's cancel for a, before log.add runs. That is why the log
	// stays empty.
	cancelFailure = new IllegalStateException("scheduler down");

	CancelWorkRunnable runnable = new CancelWorkRunnable(manager, "sync", 1);
	runnable.run();

	// The future completes normally and holds a FailureResult carrying the exact exception thrown.
	// Both rows keep their original states, so nothing written before the throw survives.
	assertSame(cancelFailure, ((FailureResult) runnable.future.get()).throwable);
	assertEquals(WorkState.ENQUEUED, state("a"));
	assertEquals(WorkState.BLOCKED, state("b"));
	assertTrue(log.isEmpty());
    }
}
