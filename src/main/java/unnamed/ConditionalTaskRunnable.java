/*
 * Runnable whose mode byte picks the action: mode 0 calls perform() on the handler
 * unconditionally, and any other mode calls performIfAllowed() only when the RUN_TASK_FLAG config
 * value is true and the feature switch is enabled.
 */
package unnamed;

public final class ConditionalTaskRunnable implements Runnable {
    public final byte mode;
    public final TaskHandler taskHandler;

    public ConditionalTaskRunnable(TaskHandler handler, byte b) {
        this.mode = b;
        this.taskHandler = handler;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        TaskHandler handler = this.taskHandler;
        switch (b) {
            case 0:
                handler.perform();
                return;
            default:
                ConfigKey flag = ConfigKeys.RUN_TASK_FLAG;
                // Both conditions must hold; otherwise the run ends without touching the handler.
                if (((Boolean) ConfigHolder2.instance.flags.get(flag)).booleanValue() && FeatureSwitch.INSTANCE.enabled) {
                    handler.performIfAllowed();
                    return;
                }
                return;
        }
    }
}
