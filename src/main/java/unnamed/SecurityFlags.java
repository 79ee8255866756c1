/*
 * Builds a window flag word from a security switch, a secure policy and clickability, keeps an
 * inherit-security marker and fixed values, and compares instances field by field.
 */
package unnamed;

/**
 * Window flags and options, compared by value.
 */
public final class SecurityFlags {

    public final int flags;
    public final boolean inheritSecurity;
    public final boolean enabled;
    public final boolean visible;
    public final boolean clickable;
    public final short code;

    public SecurityFlags(boolean security, SecurePolicy visibility, boolean clickable, int code) {
        int flags;
        if (!security) {
            // The two bases differ only in bit 0x8, which is present when security is off.
            flags = 262152;
        } else {
            flags = 262144;
        }
        if (visibility == SecurePolicy.SecureOn) {
            flags |= 0x2000;
        }
        boolean inherit = visibility == SecurePolicy.Inherit;
        // Example: security on, SecureOn and not clickable give 262144 | 0x2000 | 0x200 = 270848.
        int result = !clickable ? flags | 0x200 : flags;
        this.flags = result;
        this.inheritSecurity = inherit;
        this.enabled = true;
        this.visible = true;
        this.clickable = true;
        this.code = 1002;
    }

    public SecurityFlags(int mask) {
        // A clear bit 0 in mask turns security on; for example, mask 1 gives flags 262152.
        this((mask & 1) == 0, SecurePolicy.Inherit, true, 0);
    }

    public SecurityFlags(boolean security) {
        this(security, SecurePolicy.Inherit, true, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SecurityFlags) {
                SecurityFlags that = (SecurityFlags) other;
                if (flags == that.flags && inheritSecurity == that.inheritSecurity && enabled == that.enabled
                        && visible == that.visible && clickable == that.clickable && code == that.code) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares is folded in with a factor of 31, so equal objects get
        // equal hashes.
        return (HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(flags * 31, 31, inheritSecurity), 31,
                enabled), 31, visible), 31, clickable), 31, false) + code) * 31;
    }
}
