/*
 * Holds a single shared ProtoMessageFactory created when the class loads.
 */
package unnamed;

public abstract class ProtoHolder {
    static final ProtoMessageFactory messageFactory = new ProtoMessageFactory();
}
