/*
 * Immutable holder tying a UUID to its record config and a set of tags, stored as given.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidRecord {
    public final UUID uuid;
    public final RecordConfig config;
    public final Set tags;

    public UuidRecord(UUID uuid, RecordConfig config, Set set) {
        this.uuid = uuid;
        this.config = config;
        this.tags = set;
    }
}
