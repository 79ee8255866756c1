/*
 * Value holder for a menu entry with title and icon resource ids, an enabled flag and a click
 * action. Equality, hashing and text are built from all four fields.
 */
package unnamed;

public final class MoreMenuEntry {
    public final int titleRes;
    public final int iconRes;
    public final boolean enabled;
    public final xa3 onClick;

    public MoreMenuEntry(int titleRes, int iconRes, xa3 onClick, boolean enabled) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MoreMenuEntry) {
                MoreMenuEntry other = (MoreMenuEntry)o;
                // The click action is compared through l54.b, while the other three fields are
                // compared directly.
                if (this.titleRes != other.titleRes || this.iconRes != other.iconRes || this.enabled != other.enabled || !l54.b(this.onClick, other.onClick)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern: titleRes first, then iconRes and enabled
        // folded in by helpers, then the action's hash added.
        int result = Integer.hashCode(this.titleRes) * 31;
        result = ParserUtils.hashCombineInt(this.iconRes, result, 31);
        result = StringUtils2.hashCombineBoolean(result, 31, this.enabled);
        return result + this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = CrsGroup.startBuilder("MoreMenuEntry(titleRes=", this.titleRes, ", iconRes=", ", enabled=", this.iconRes);
        builder.append(this.enabled);
        builder.append(", onClick=");
        builder.append(this.onClick);
        builder.append(")");
        return builder.toString();
    }
}
