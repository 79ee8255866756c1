/*
 * Stores one user's flags, counters, times, name and settings. Its getters and setters neither
 * validate nor copy their values.
 */
package unnamed;

public class UserProfile extends RealmObjectHelper {
    /**
     * The booleans and numbers start at false and zero, since the constructor sets only the name
     * and the settings.
     */
    public boolean enabled;
    public boolean verified;

    /**
     * New profiles start named SingleUser with a fresh UserSettings, so getSettings is non-null
     * until setSettings(null) is called. An instance that is a ManagedResource is released before
     * these defaults are set.
     */
    public UserProfile() {
        super(0);
        if (this instanceof ManagedResource) {
            ((ManagedResource) this).release();
        }
        setName("SingleUser");
        setSettings(new UserSettings());
    }

    public String name;
    public int count;
    public int level;
    public long duration;
    public long timestamp;
    public UserSettings settings;

    public boolean isVerified() {
        return verified;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
