package unnamed;

/**
 * One method that returns a TaskResult.
 */
public interface ValueProvider3 {
	TaskResult provide();
}
