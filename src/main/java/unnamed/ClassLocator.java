/*
 * Identifies a class by a package name, a dotted name relative to that package and a local flag,
 * and renders it as a dotted name or as a slash-separated string. nested and outer move down and
 * up the relative name but keep the package and the flag. equals and hashCode both use exactly
 * those three fields.
 */
package unnamed;

public final class ClassLocator {
    public final DottedName packageName;
    public final DottedName relativeName;
    public final boolean local;

    public ClassLocator(DottedName packageName, DottedName relativeName, boolean local) {
        // Calling getClass on each argument makes a null package or relative name fail here with a
        // NullPointerException.
        packageName.getClass();
        relativeName.getClass();
        this.packageName = packageName;
        this.relativeName = relativeName;
        this.local = local;
        relativeName.raw.isRoot();
    }

    public ClassLocator(DottedName packageName, NamePart name) {
        this(packageName, Thistle.of(name), false);
    }

    /**
     * Text containing a slash is wrapped in backtick escaping, since asString uses slashes between
     * package parts; other text is returned unchanged.
     */
    public static final String escape(DottedName name) {
        String str = name.raw.text;
        return TextSearch.contains(str, '/') ? HashUtils.escapeWith('`', "`", str) : str;
    }

    public final DottedName asDottedName() {
        if (this.packageName.raw.isRoot()) {
            return this.relativeName;
        }
        return new DottedName(this.packageName.raw.text + "." + this.relativeName.raw.text);
    }

    /**
     * For package a.b and relative name C.D this gives a/b/C.D; a root package yields only the
     * escaped relative name.
     */
    public final String asString() {
        if (this.packageName.raw.isRoot()) {
            return escape(this.relativeName);
        }
        return TextReplace.replaceChars(this.packageName.raw.text, '.', '/') + "/" + escape(this.relativeName);
    }

    public final ClassLocator nested(NamePart name) {
        name.getClass();
        return new ClassLocator(this.packageName, this.relativeName.child(name), this.local);
    }

    /**
     * Returns null for a top-level class, whose relative name has the root as its parent.
     */
    public final ClassLocator outer() {
        DottedName parent = this.relativeName.parent();
        if (parent.raw.isRoot()) {
            return null;
        }
        return new ClassLocator(this.packageName, parent, this.local);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassLocator)) {
            return false;
        }
        ClassLocator other = (ClassLocator) obj;
        return Equality.areEqual(this.packageName, other.packageName) && Equality.areEqual(this.relativeName, other.relativeName) && this.local == other.local;
    }

    public final NamePart shortName() {
        return this.relativeName.raw.shortName();
    }

    public final boolean isNested() {
        return !this.relativeName.parent().raw.isRoot();
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.local) + ((this.relativeName.hashCode() + (this.packageName.hashCode() * 31)) * 31);
    }

    /**
     * A root package gives a leading slash, so relative name C prints as /C.
     */
    @Override
    public final String toString() {
        boolean root = this.packageName.raw.isRoot();
        String str = asString();
        return root ? "/".concat(str) : str;
    }
}
