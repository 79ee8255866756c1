/*
 * Keeps one ProtoRegistry, created once when the class is initialized.
 */
package unnamed;

public abstract class ProtoHelper {
   static final ProtoRegistry DEFAULT_REGISTRY = new ProtoRegistry();
}
