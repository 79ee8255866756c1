/*
 * Indexes entries from a bd7 provider into three insertion-ordered maps, built once in the
 * constructor. These are grouped lists from d() filtered by ownerKeyResolver, single entries from
 * b() filtered by the predicate, and single entries from f() filtered by the predicate. The qs1
 * lookups read those maps and return null, or of2.a for groups, when a name is absent. The two
 * name-set methods instead re-run the filtered scans over the provider on each call and return a
 * new set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DescriptorIndex implements qs1 {

    public final bd7 provider;
    public final LinkedHashMap classesByName;
    public final LinkedHashMap multiEntries;
    public final ab3 predicate;
    public final LinkedHashMap entriesByName;
    public final y ownerKeyResolver;

    public DescriptorIndex(bd7 provider, ab3 predicate) {
        this.provider = provider;
        this.predicate = predicate;
        // Must be assigned before the first scan below, which filters with it.
        ownerKeyResolver = new y(this, (byte) 8);

        ay2 methodSequence = new ay2(new jy(provider.d(), (byte) 1), true, ownerKeyResolver);
        LinkedHashMap methodsByName = new LinkedHashMap();
        zx2 methodIterator = new zx2(methodSequence);

        while (methodIterator.hasNext()) {
            Object method = methodIterator.next();
            m06 name = ((kd7) method).c();
            // Entries that share a name are collected in encounter order under that name.
            List group = (List) methodsByName.get(name);
            if (group == null) {
                group = new ArrayList();
                methodsByName.put(name, group);
            }

            group.add(method);
        }

        multiEntries = methodsByName;

        ay2 classSequence = new ay2(new jy(this.provider.b(), (byte) 1), true, this.predicate);
        LinkedHashMap entriesById = new LinkedHashMap();
        zx2 classIterator = new zx2(classSequence);

        while (classIterator.hasNext()) {
            Object entry = classIterator.next();
            // A later entry with the same key replaces the earlier one.
            entriesById.put(((hd7) entry).c(), entry);
        }

        classesByName = entriesById;
        ArrayList allEntries = this.provider.f();
        ab3 filter = this.predicate;
        ArrayList accepted = new ArrayList();
        Iterator allIterator = allEntries.iterator();

        while (allIterator.hasNext()) {
            Object candidate = allIterator.next();
            // The predicate's result is cast to Boolean, so it must return one.
            if (((Boolean) filter.invoke(candidate)).booleanValue()) {
                accepted.add(candidate);
            }
        }

        // Initial map capacity comes from the accepted count through a01.d and yf5.p, and is never
        // below 16.
        int capacity = yf5.p(a01.d(accepted, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap byName = new LinkedHashMap(capacity);
        Iterator acceptedIterator = accepted.iterator();

        while (acceptedIterator.hasNext()) {
            Object entry = acceptedIterator.next();
            byName.put(((nd7) entry).c(), entry);
        }

        entriesByName = byName;
    }

    /**
     * Rebuilds the set from provider.d() each time rather than reading the keys of multiEntries,
     * so its order follows the scan.
     */
    @Override
    public final Set a() {
        jy methods = new jy(this.provider.d(), (byte) 1);
        ay2 filtered = new ay2(methods, true, ownerKeyResolver);
        LinkedHashSet names = new LinkedHashSet();
        zx2 iterator = new zx2(filtered);
        while (iterator.hasNext()) {
            names.add(((kd7) iterator.next()).c());
        }
        return names;
    }

    @Override
    public final nd7 b(m06 name) {
        return (nd7) this.entriesByName.get(name);
    }

    @Override
    public final Collection c(m06 name) {
        List group = (List) this.multiEntries.get(name);
        if (group != null) {
            return group;
        }

        // A missing name yields the shared of2.a rather than null.
        return of2.a;
    }

    @Override
    public final hd7 d(m06 classId) {
        return (hd7) this.classesByName.get(classId);
    }

    @Override
    public final Set e() {
        // Returns the live key view of entriesByName, not a copy.
        return this.entriesByName.keySet();
    }

    @Override
    public final Set f() {
        jy classes = new jy(this.provider.b(), (byte) 1);
        ay2 filtered = new ay2(classes, true, this.predicate);
        LinkedHashSet names = new LinkedHashSet();
        zx2 iterator = new zx2(filtered);
        while (iterator.hasNext()) {
            names.add(((hd7) iterator.next()).c());
        }
        return names;
    }
}
