/*
 * Callback that receives hn4 events; onReset is optional and does nothing by default.
 */
package unnamed;

public interface ComposeCallback extends dx1 {

    void onEvent(hn4 touchEvent);

    default void onReset() {}
}
