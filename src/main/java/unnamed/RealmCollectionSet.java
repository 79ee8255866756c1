/*
 * Abstract type joining java.util.Set and Realm's RealmCollection without adding members.
 */
package unnamed;

import io.realm.RealmCollection;

import java.util.Set;

public abstract class RealmCollectionSet
        implements Set, RealmCollection {}
