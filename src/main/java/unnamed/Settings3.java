/*
 * StreamListener extension that takes its priority, mode, config, filter, source, target and
 * bounds through setters and can be reset.
 */
package unnamed;

public interface Settings3 extends StreamListener {
    void setPriority(int priority);

    void setConfig(SettingsConfig config);

    void setFilter(SettingsFilter filter);

    void reset();

    void setSource(SettingsSource source);

    void setTarget(SettingsMessage6 target);

    void setBounds(WriteSink bounds);

    void setMode(int mode);
}
