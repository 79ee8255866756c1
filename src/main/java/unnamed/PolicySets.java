/*
 * Holds the key sets and key store taken from a PolicyBuilder. The fields keep the builder's own
 * references, so a set changed through the builder is changed here too. activePolicy is the only
 * field that can be reassigned after construction.
 */
package unnamed;

import java.util.HashSet;

public final class PolicySets {

    /**
     * The constructor never sets this field, so it stays null until it is assigned from outside.
     */
    public Policy activePolicy;
    public final KeyStoreData keyStore;
    public final HashSet knownKeys;
    public final HashSet pendingKeys;
    public final HashSet trustedKeys;
    public final HashSet timestampedKeys;
    public final HashSet localKeys;
    public final HashSet remoteKeys;
    public final HashSet archivedKeys;
    public final HashSet updatedKeys;
    public final HashSet revokedKeys;
    public final HashSet rotatedKeys;
    public final HashSet legacyKeys;
    public final HashSet formerKeys;
    public final HashSet refreshedKeys;
    public final HashSet pausedKeys;

    /**
     * Each cast throws ClassCastException if the builder holds a set of another type; a null
     * builder field stays null here.
     */
    public PolicySets(PolicyBuilder builder) {
        super();
        this.knownKeys = (HashSet) builder.knownKeys;
        this.pendingKeys = (HashSet) builder.pendingKeys;
        this.trustedKeys = (HashSet) builder.trustedKeys;
        this.timestampedKeys = (HashSet) builder.timestampedKeys;
        this.localKeys = (HashSet) builder.localKeys;
        this.remoteKeys = (HashSet) builder.remoteKeys;
        this.archivedKeys = (HashSet) builder.archivedKeys;
        this.updatedKeys = (HashSet) builder.updatedKeys;
        this.revokedKeys = (HashSet) builder.revokedKeys;
        this.rotatedKeys = (HashSet) builder.rotatedKeys;
        this.legacyKeys = (HashSet) builder.legacyKeys;
        this.formerKeys = (HashSet) builder.formerKeys;
        this.keyStore = (KeyStoreData) builder.keyStore;
        this.refreshedKeys = (HashSet) builder.refreshedKeys;
        this.pausedKeys = (HashSet) builder.pausedKeys;
    }
}
