/*
 * A LifecycleHolder that also supplies a SavedStateStore through getSavedStateRegistry.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleHolder {
   SavedStateStore getSavedStateRegistry();
}
