/*
 * The constructor bumps owner.createdCount. initialize runs onInitialize once, then bumps
 * initializedCount and sets initialized, so a throwing hook leaves the object uninitialized.
 * Repeat calls and checkInitialized before the first initialize go to
 * FlowHelper.throwIllegalState.
 */
package unnamed;

public abstract class InitializableBase extends ComponentBase {
	public boolean initialized;

	public InitializableBase(MessageProcessor messageProcessor) {
		super(messageProcessor);
		owner.createdCount = owner.createdCount + 1;
	}

	public void onInitialize() {
	}

	public final void initialize() {
		if (!this.initialized) {
			this.onInitialize();
			owner.initializedCount = owner.initializedCount + 1;
			this.initialized = true;
		} else {
			FlowHelper.throwIllegalState("Can't initialize twice");
		}
	}

	public final void checkInitialized() {
		if (!this.initialized) {
			FlowHelper.throwIllegalState("Not initialized");
		}
	}
}
