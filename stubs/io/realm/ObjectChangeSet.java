// Stand-in for Realm Java's ObjectChangeSet: what changed on one object.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
