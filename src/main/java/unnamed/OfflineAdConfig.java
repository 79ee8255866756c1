/*
 * Immutable value holding two integer prerequisites and a flag for the notification flow, with
 * equals, hashCode and toString covering all three fields.
 */
package unnamed;

public final class OfflineAdConfig {
    public final int impressionPrerequisite;

    public final int clickPrerequisite;

    public final boolean notificationFlowEnabled;

    public OfflineAdConfig(int impressionPrerequisite, int clickPrerequisite, boolean isEnabled) {
        this.impressionPrerequisite = impressionPrerequisite;
        this.clickPrerequisite = clickPrerequisite;
        this.notificationFlowEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OfflineAdConfig)) {
            return false;
        }
        OfflineAdConfig offlineAdConfig = (OfflineAdConfig) obj;
        return this.impressionPrerequisite == offlineAdConfig.impressionPrerequisite && this.clickPrerequisite == offlineAdConfig.clickPrerequisite && this.notificationFlowEnabled == offlineAdConfig.notificationFlowEnabled;
    }

    @Override
    public final int hashCode() {
        int impression = this.impressionPrerequisite;
        int click = this.clickPrerequisite;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // hashes just as a Boolean would.
        int enabledHash = true != this.notificationFlowEnabled ? 1237 : 1231;
        // The start value 1000003 is XORed with impression and multiplied by 1000003; click is
        // XORed in and multiplied again; the flag hash is XORed in last without a multiply. The
        // int products wrap on overflow, which is expected. A zero impression count still
        // contributes the 1000003 start value.
        return (((((impression ^ 1000003) * 1000003) ^ click) * 1000003) ^ enabledHash);
    }

    @Override
    public final String toString() {
        int impression = this.impressionPrerequisite;
        int click = this.clickPrerequisite;
        boolean enabled = this.notificationFlowEnabled;
        StringBuilder sb = new StringBuilder("OfflineAdConfig{impressionPrerequisite=");
        sb.append(impression);
        sb.append(", clickPrerequisite=");
        sb.append(click);
        sb.append(", notificationFlowEnabled=");
        sb.append(enabled);
        sb.append("}");
        return sb.toString();
    }
}
