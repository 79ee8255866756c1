/*
 * Counts stored note records linked to a distance, a field or a point of interest, and builds
 * photo records for notes. Each count opens a database from the holder's configuration and closes
 * it in finally, even when the query throws.
 */
package unnamed;

import io.realm.RealmQuery;

import java.util.UUID;

import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;

public final class NoteQueries {


	public final RealmConfigHolder realmHolder;

	public final DatabaseHolder databaseHolder;

	public NoteQueries(RealmConfigHolder realmHolder, DatabaseHolder databaseHolder) {
		this.realmHolder = realmHolder;
		this.databaseHolder = databaseHolder;
	}

	/**
	 * The note must be an RlNoteModel, or the cast fails. The photo gets a random UUID as its id
	 * and the current time in milliseconds as its creation date, and it is only built here, not
	 * saved.
	 */
	public static RlNotePhotoModel createPhotoModel(NoteBase note, String photoUrl) {
		RlNotePhotoModel rlNotePhotoModel = new RlNotePhotoModel();
		rlNotePhotoModel.setRlUniqueId(UUID.randomUUID().toString());
		rlNotePhotoModel.setUri(photoUrl);
		rlNotePhotoModel.setNote((RlNoteModel) note);

		rlNotePhotoModel.setCreationDate(System.currentTimeMillis());

		return rlNotePhotoModel;
	}

	public long countByDistance(final DistanceItemType distanceItemType) {
		final RealmDatabase realmDatabase = RealmDatabase.getInstance(realmHolder.provider.configuration);
		try {
			RealmQuery<RlNoteModel> query = realmDatabase.where(RlNoteModel.class);
			// Filters with query.e on the distance.rlLocalId path, using the item's id.
			query.e("distance.rlLocalId", distanceItemType.getId());
			return query.count();
		} finally {
			realmDatabase.close();
		}
	}

	public long countByArea(final PolygonMetrics area) {
		final RealmDatabase realmDatabase = RealmDatabase.getInstance(realmHolder.provider.configuration);
		try {
			RealmQuery<RlNoteModel> query = realmDatabase.where(RlNoteModel.class);
			// Areas are matched through the field.rlLocalId path.
			query.e("field.rlLocalId", area.getId());
			return query.count();
		} finally {
			realmDatabase.close();
		}
	}

	public long countByEdit(final EditCopy edit) {
		final RealmDatabase realmDatabase = RealmDatabase.getInstance(realmHolder.provider.configuration);
		try {
			RealmQuery<RlNoteModel> query = realmDatabase.where(RlNoteModel.class);
			// Edits are matched through the poi.rlLocalId path.
			query.e("poi.rlLocalId", edit.getId());
			return query.count();
		} finally {
			realmDatabase.close();
		}
	}
}
