/*
 * Registers every model class of this app as a single Realm schema module.
 */
package lt.bratero.fieldsareameasure.db;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = false)
public class DatabaseModule {
}
