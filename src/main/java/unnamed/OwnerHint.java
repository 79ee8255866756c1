/*
 * Value object that pairs a list of providers with an optional masked email. Equality, hashing and
 * toString all cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OwnerHint {
    public final List providers;
    public final String maskedEmail;

    public OwnerHint(List providers, String maskedEmail) {
        this.providers = providers;
        this.maskedEmail = maskedEmail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OwnerHint)) return false;
        OwnerHint other = (OwnerHint) o;
        // providers must be non-null, because equals and hashCode dereference it. maskedEmail may
        // be null and is compared null-safely.
        return providers.equals(other.providers)
                && Intrinsics.areEqual(maskedEmail, other.maskedEmail);
    }

    @Override
    public final int hashCode() {
        int result = this.providers.hashCode();
        String maskedEmail = this.maskedEmail;
        // A null email hashes as 0, so a providers hash of h gives 31 * h.
        int maskedEmailHashCode = maskedEmail == null ? 0 : maskedEmail.hashCode();
        return (result * 31) + maskedEmailHashCode;
    }

    @Override
    public final String toString() {
        return "OwnerHint(providers=" + providers + ", maskedEmail=" + maskedEmail + ")";
    }
}
