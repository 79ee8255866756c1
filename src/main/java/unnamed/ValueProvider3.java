package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * One method that returns a Task.
 */
public interface ValueProvider3 {
	Task provide();
}
