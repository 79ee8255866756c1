/*
 * Brings an older Realm database up to the current schema when Realm calls migrate with the stored
 * version. Each block runs when oldVersion is below its target, and the blocks are independent ifs
 * in ascending order. As a result, every step from oldVersion + 1 up to 15 runs once, in sequence.
 * For example, a database at version 7 runs steps 8 through 15. Steps 10 and 14 also get the
 * synchronization database handed in at construction, and step 14 gets an account store built from
 * the saved context. newVersion is never read.
 */
package lt.bratero.fieldsareameasure.db;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.bratero.fieldsareameasure.db.migrations.V10RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V11RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V12RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V13RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V14RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V15RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V2RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V3RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V4RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V5RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V6RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V7RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V8RealmMigration;
import lt.bratero.fieldsareameasure.db.migrations.V9RealmMigration;

/**
 * Realm migration for the app's schema; the context and synchronization database are kept only for
 * the steps that need more than the DynamicRealm.
 */
public class DatabaseMigration implements RealmMigration {

	public static String TAG = "DatabaseMigration";

	private Context mContext;
	private SynchronizationDatabase syncDatabase;

	public DatabaseMigration(Context context, SynchronizationDatabase syncDatabase) {
		this.mContext = context;
		this.syncDatabase = syncDatabase;
	}

	@Override
	public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

		// Order matters: each step works on the schema left by the step before it. Version 0 or 1
		// runs all fourteen steps, 2 through 15; a database already at 15 runs none.
		if (oldVersion < 2) {
			V2RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 3) {
			V3RealmMigration.INSTANCE.migrate(realm);

		}

		if (oldVersion < 4) {
			V4RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 5) {
			V5RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 6) {
			V6RealmMigration.INSTANCE.migrate(realm);
		}

		if(oldVersion < 7) {
			V7RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 8) {
			V8RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 9) {
			V9RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 10) {
			V10RealmMigration.INSTANCE.migrate(realm, this.syncDatabase);
		}

		if (oldVersion < 11) {
			V11RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 12) {
			V12RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 13) {
			V13RealmMigration.INSTANCE.migrate(realm);
		}

		if (oldVersion < 14) {
			// The AccountStore is created here, from the stored context, only when step 14
			// actually runs.
			V14RealmMigration.INSTANCE.migrate(realm, new AccountStore(this.mContext), this.syncDatabase);
		}

		if (oldVersion < 15) {
			V15RealmMigration.INSTANCE.migrate(realm);
		}


	}

}
