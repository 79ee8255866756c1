package unnamed;

/**
 * Represents an operation that accepts a single input argument and returns no result.
 */
public interface ValueConsumer
{
	void accept(Object t);
}
