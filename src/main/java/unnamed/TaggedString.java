/*
 * Passes its byte tag and string straight to TaggedStringBase's constructor.
 */
package unnamed;

public final class TaggedString extends TaggedStringBase {
    public TaggedString(byte b, String str) {
        super(b, str);
    }
}
