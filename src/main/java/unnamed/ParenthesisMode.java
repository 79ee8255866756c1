/*
 * Three modes as flag pairs: NO_ARGUMENTS sets neither flag, UNLESS_EMPTY sets only
 * parenthesizeArgs, and ALWAYS_PARENTHESIZED sets both.
 */
package unnamed;

public enum ParenthesisMode {
    NO_ARGUMENTS(false, false), UNLESS_EMPTY(true, false), ALWAYS_PARENTHESIZED(true, true);
    public final boolean parenthesizeArgs, alwaysParenthesize;
    private ParenthesisMode(boolean parenthesizeArgs, boolean alwaysParenthesize) {
        this.parenthesizeArgs = parenthesizeArgs;
        this.alwaysParenthesize = alwaysParenthesize;
    }
}
