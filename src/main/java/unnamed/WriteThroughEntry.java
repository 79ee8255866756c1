/*
 * Copies the key and value of a MapIterator's current entry when built. setValue writes through to
 * the iterator's map only while the map's modCount matches the iterator's. Otherwise it calls
 * Checks.fail and returns null.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry implements Map.Entry, ConfigSink {

	public final MapIterator source;
	public final Object key;
	public Object value;

	public WriteThroughEntry(MapIterator source) {
		this.source = source;
		Map.Entry e = source.currentEntry;
		this.key = e.getKey();
		Map.Entry e2 = source.currentEntry;
		this.value = e2.getValue();
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final Object setValue(Object newVal) {
		final MapIterator src = source;
		final BackingMap m = src.map;
		if (m.sentinel().modCount != src.modCount) {
			Checks.fail();
			return null;
		}
		Object old = value;
		m.put(key, newVal);
		value = newVal;
		return old;
	}
}
