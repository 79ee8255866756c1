/*
 * BaseFlagsConfig subtype that passes its three constructor arguments on unchanged.
 */
package unnamed;

public final class BooleanFlagsConfig extends BaseFlagsConfig {
    public BooleanFlagsConfig(int userId, boolean isUser, boolean flagId) {
        super(userId, isUser, flagId);
    }
}
