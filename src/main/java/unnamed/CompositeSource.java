/*
 * Merges several SourceScope instances into one scope by asking each in array order and combining
 * their answers. Collection lookups short-circuit on zero sources (EmptyCollection) and on one
 * source (direct delegation); otherwise they fold every source's result through KeyHandle.a,
 * starting from null. Key sets are unions in source order, and single-node lookup prefers the
 * first non-expect result. The sources array and the description are fixed at construction and are
 * not changed by this class.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CompositeSource implements SourceScope {

    public final String description;

    /**
     * Order matters: it sets the order of merged keys and decides which result firstResult
     * returns.
     */
    public final SourceScope[] sources;

    public CompositeSource(String description, SourceScope[] sources) {
        this.description = description;
        this.sources = sources;
    }

    @Override
    public final Collection collectFrom(KindFilter kindFilter, OneArgFunction nameFilter) {
        SourceScope[] scopes;
        Collection packages = null;
        scopes = this.sources;
        int length = scopes.length;
        if (length == 0) return EmptyCollection.INSTANCE;
        if (length != 1) {
            for (SourceScope packageMemberScope : scopes) {
                // The accumulator starts as null and each source's result is combined into it. If
                // it is still null after the loop, EmptyMarker3.INSTANCE is returned instead.
                packages = KeyHandle.a(packages, packageMemberScope.collectFrom(kindFilter, nameFilter));
            }
            return packages == null ? EmptyMarker3.INSTANCE : packages;
        }
        return scopes[0].collectFrom(kindFilter, nameFilter);
    }

    @Override
    public final Collection collectChildren(LookupName name, LookupSite location) {
        SourceScope[] scopes;
        Collection result = null;
        scopes = this.sources;
        int length = scopes.length;
        if (length == 0) return EmptyCollection.INSTANCE;
        if (length != 1) {
            for (SourceScope scope : scopes) {
                // Same fold as collectFrom, applied to child lookups by name and site.
                result = KeyHandle.a(result, scope.collectChildren(name, location));
            }
            return result == null ? EmptyMarker3.INSTANCE : result;
        }
        return scopes[0].collectChildren(name, location);
    }

    @Override
    public final Set keys() {
        // A LinkedHashSet drops duplicate keys while keeping first-seen order, so a key offered by
        // two sources appears once, at the position of the earlier source.
        LinkedHashSet result = new LinkedHashSet<>();
        for (SourceScope source : this.sources) {
            CollectionUtils.addAll(result, source.keys());
        }
        return result;
    }

    @Override
    public final Set sourceSet() {
        SourceScope[] scopes = this.sources;
        // An empty array skips the wrapper and passes EmptyCollection; otherwise the array is
        // wrapped in ItemList3 for ScopeNames.collect.
        return ScopeNames.collect(scopes.length == 0 ? EmptyCollection.INSTANCE : new ItemList3(scopes, (byte) 0));
    }

    @Override
    public final TreeNodeSource firstResult(LookupName name, LookupSite location) {
        // Prefer a non-expect result; otherwise fall back to the first expect one.
        TreeNodeSource result = null;
        for (SourceScope source : this.sources) {
            TreeNodeSource resolved = source.firstResult(name, location);
            if (resolved != null) {
                // Expect class results are held back: only the first one is kept and later ones
                // are skipped. Sources returning expect A, null, then B give B. Sources returning
                // expect A and expect C give A. If every source returns null, the result is null.
                if (resolved instanceof ClassNode && ((ClassLikeDescriptor) resolved).isExpectDeclaration()) {
                    if (result != null) continue;
                    result = resolved;
                    continue;
                }
                return resolved;
            }
        }
        return result;
    }

    @Override
    public final Collection collectNodes(LookupName name, LookupSite location) {
        SourceScope[] scopes;
        Collection result = null;
        scopes = this.sources;
        int length = scopes.length;
        if (length == 0) return EmptyCollection.INSTANCE;
        if (length != 1) {
            for (SourceScope scope : scopes) {
                result = KeyHandle.a(result, scope.collectNodes(name, location));
            }
            return result == null ? EmptyMarker3.INSTANCE : result;
        }
        return scopes[0].collectNodes(name, location);
    }

    @Override
    public final Set allKeys() {
        LinkedHashSet result = new LinkedHashSet<>();
        for (SourceScope source : this.sources) {
            CollectionUtils.addAll(result, source.allKeys());
        }
        return result;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
