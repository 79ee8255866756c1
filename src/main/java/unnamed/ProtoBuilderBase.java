/*
 * Declares an abstract subclass of ProtoMessageBase that adds no members.
 */
package unnamed;

public abstract class ProtoBuilderBase extends ProtoMessageBase {
}
