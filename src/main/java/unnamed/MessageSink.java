/*
 * Output target that reports whether it is enabled, shows text and accepts message items.
 */
package unnamed;

public interface MessageSink {
    boolean isEnabled();

    void show(String str);

    void addItems(MessageItem... items);
}
