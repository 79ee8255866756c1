package unnamed;

/**
 * Mutable holder for one SettingsEntry, which stays null until assigned.
 */
public final class SettingsHolder2 {

    public SettingsEntry settings;

    public SettingsHolder2() {
    }
}
