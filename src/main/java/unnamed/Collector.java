/*
 * Sink contract: implementations accept collector items one at a time through add.
 */
package unnamed;

public interface Collector {

	void add(CollectorItem item);
}
