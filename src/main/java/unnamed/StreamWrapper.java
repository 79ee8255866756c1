/*
 * Stream that only forwards its message items to the base stream class.
 */
package unnamed;

public final class StreamWrapper extends StreamBase {
	public StreamWrapper(GeneratedMessageBase items) {
		super(items);
	}
}
