/*
 * Adds no members of its own beyond those of ProtoEncoderBase.
 */
package unnamed;

public interface ProtoEncoder extends ProtoEncoderBase {
}
