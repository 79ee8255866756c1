/*
 * Abstract modifier node and model source with a shared default instance factory.
 */
package unnamed;

public abstract class ViewModelBase extends ModifierNode implements ModelSource {
	public static final InstanceFactory defaultInstance = new InstanceFactory((byte) 14);
}
