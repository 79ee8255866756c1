/*
 * Supplies a base type constructor whose supertypes are computed lazily and whose equality depends
 * on the classifier. The constructor wraps a SupertypesComputer and a DeferredAction in a
 * LazyValue over the given storage. getSupertypes then reads the supertypes list from the snapshot
 * that the LazyValue returns. hashCode and equals treat error and local classifiers by object
 * identity and all other classifiers by fully qualified name, and subclasses give the final match
 * through matchesType.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractLazyType implements TypeConstructorApi {
    /**
     * Zero means the hash is not cached yet; a computed hash that happens to be 0 is computed
     * again on every call.
     */
    public int cachedHash;
    public final LazyValue lazyDelegate;

    public abstract Collection computeSupertypes();

    public AbstractLazyType(LazyStorage storage) {
        // Serves as a null check, so a null storage throws NullPointerException before any lazy
        // state is built.
        storage.getClass();
        SupertypesComputer computer = new SupertypesComputer(this, (byte) 1);
        DeferredAction action = new DeferredAction(this, (byte) 5);
        this.lazyDelegate = new LazyValue(storage, computer, action);
    }

    @Override
    public final List getSupertypes() {
        return ((SupertypesSnapshot) this.lazyDelegate.invoke()).supertypes;
    }

    public abstract boolean matchesType(TreeNodeSource classifier);

    @Override
    public final int hashCode() {
        // The hash is computed on the first call and kept in cachedHash; later calls return the
        // stored value.
        int hash = this.cachedHash;
        if (hash != 0) {
            return hash;
        }
        TreeNodeSource classifier = getClassifier();
        // Error and local classifiers get an identity hash, so two instances with the same such
        // classifier hash differently; any other classifier hashes by its qualified name string,
        // so equal names give equal hashes.
        if (ErrorTypes.isError(classifier) || Descriptors.isLocal(classifier)) {
            hash = System.identityHashCode(this);
        } else {
            hash = Descriptors.fqNameOf(classifier).name.hashCode();
        }
        this.cachedHash = hash;
        return hash;
    }

    public List wrapParameters(List list) {
        return list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing hashes first is a cheap filter, and it also means an error or local
        // constructor only ever matches itself through the identity check above.
        if (!(obj instanceof TypeConstructorApi) || obj.hashCode() != hashCode()) {
            return false;
        }
        TypeConstructorApi other = (TypeConstructorApi) obj;
        if (other.getParameters().size() != getParameters().size()) {
            return false;
        }
        TreeNodeSource classifier = getClassifier();
        TreeNodeSource otherClassifier = other.getClassifier();
        if (otherClassifier == null) {
            return false;
        }
        // If either side has an error or local classifier, the two are unequal unless they are the
        // same object.
        if (ErrorTypes.isError(classifier) || Descriptors.isLocal(classifier) || ErrorTypes.isError(otherClassifier) || Descriptors.isLocal(otherClassifier)) {
            return false;
        }
        // Only the subclass decides whether two named classifiers with the same hash and parameter
        // count match.
        return matchesType(otherClassifier);
    }

    public AbstractKotlinType createEmptyRestrictions() {
        // Returns an error type of kind CYCLIC_UPPER_BOUNDS with no arguments.
        return ErrorTypes.create(ErrorKind.CYCLIC_UPPER_BOUNDS, new String[0]);
    }

    public ClockSource getDefaultStrategy() {
        return ClockSource.DEFAULT;
    }
}
