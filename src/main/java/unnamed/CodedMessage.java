/*
 * Immutable BaseMessage pairing an integer code with its message text.
 */
package unnamed;

public final class CodedMessage extends BaseMessage {
    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
