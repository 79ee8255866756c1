/*
 * Upgrades a Realm file in place, with one numbered step per schema version. onMigrationNeeded
 * tests oldVersion against each step in ascending order, so a file at version 5 runs steps 6
 * through 18 and a file at version 0 runs every step. Later steps rely on classes and fields added
 * by earlier ones. Schema work goes through db.schema and record work through db.query on named
 * classes. The EventChannel supplies the sync database, whose queued actions steps 10 and 14 edit,
 * and the context used for the session check in step 14.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmQuery;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Objects;

import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.synchronization.database.ModelAction;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;

public final class RealmMigration implements OsSharedRealm.MigrationCallback {

    /**
     * Supplies the database, cast to SynchronizationDatabase in onMigrationNeeded, and the
     * context, cast to Context for AccountStore; either cast throws ClassCastException if the
     * channel holds another type.
     */
    public final EventChannel channel;

    public RealmMigration(
            EventChannel channel
    ) {
        this.channel = channel;
    }


    /**
     * Upgrades the schema and the stored data step by step, starting from the version of the Realm file.
     *
     * @param realm      the shared Realm being upgraded.
     * @param oldVersion the version of the previous Realm file.
     * @param newVersion the version you are upgrading to.
     */
    @Override
    public final void onMigrationNeeded(OsSharedRealm realm, long oldVersion, long newVersion) {
        // Every step below shares this one wrapper and its schema.
        final RealmWrapper db = new RealmWrapper(realm);
        // The cast runs before any step, so a channel whose database is not a
        // SynchronizationDatabase fails the migration even when no step that uses the database
        // runs.
        final SynchronizationDatabase database = (SynchronizationDatabase) channel.database;


        // Step 2 creates the subscription and user profile classes, named by getSimpleName of
        // SubscriptionEntity and UserProfile, so renaming those Java classes changes the class
        // names this step creates.
        if (oldVersion < 2) {

            ClassBuilder subscriptionEntity = db.schema
                    .create(SubscriptionEntity.class.getSimpleName())
                    .addField("id", int.class, new int[]{2})
                    .addField("subscriptionId", String.class)
                    .addField("service", String.class)
                    .addField("state", int.class)
                    .addField("updatedAt", long.class)
                    .addField("expiresAt", long.class)
                    .addField("features", String.class);

            ClassBuilder userProfileEntity = db.schema
                    .create(UserProfile.class.getSimpleName())
                    .addField("uniqueId", String.class, new int[]{2})
                    .addField("userId", int.class)
                    .addField("profileId", int.class)
                    .addField("isTrail", boolean.class)
                    .addField("isSubscribed", boolean.class)
                    .addField("trailExpiresAt", long.class);
            // The profile builder is joined to the subscription builder only after its own fields
            // are added; modifiedAtMills is then added to the same profile builder.
            userProfileEntity.setBaseClass(subscriptionEntity);
            userProfileEntity.addField("modifiedAtMills", long.class);

        }


        // Step 3 runs a RecordTransform over each measure class and the group class, with a
        // different byte for each class. Each class is looked up by name, and the null checks
        // treat a class missing from the file as nothing to transform.
        if (oldVersion < 3) {

            ClassBuilder fieldEntity = db.schema.get("RlFieldModel");
            if (fieldEntity != null)
                fieldEntity.transform(new RecordTransform((byte) 13));
            ClassBuilder distanceEntity = db.schema.get("RlDistanceModel");
            if (distanceEntity != null)
                distanceEntity.transform(new RecordTransform((byte) 14));
            ClassBuilder poiEntity = db.schema.get("RlPoiModel");
            if (poiEntity != null)
                poiEntity.transform(new RecordTransform((byte) 15));


            ClassBuilder groupEntity = db.schema.get("RlGroupModel");
            if (groupEntity != null)
                groupEntity.transform(new RecordTransform((byte) 16));

        }


        // Step 4 adds isVisible to groups and then sets it to true on every existing group record.
        // Groups stored before this version therefore start out visible rather than with the
        // field's initial value.
        if (oldVersion < 4) {

            ClassBuilder groupEntity = db.schema.get("RlGroupModel");
            if (groupEntity != null)
                groupEntity.addField("isVisible", boolean.class);

            // This runs after addField, so the column exists before any record is written.
            if (groupEntity != null)
                groupEntity.transform(item -> item.setBoolean("isVisible", true));

        }

        // Step 5 creates one photo class per measure kind: local, remote and unique ids,
        // description, uri, and a link to its owning class. Objects.requireNonNull makes the step
        // throw NullPointerException if the owning class is missing, unlike steps 3 and 4, which
        // skip absent classes.
        if (oldVersion < 5) {

            db.schema.create("RlPoiPhotoModel")
                    .addField("rlLocalId", long.class, 2)
                    .addField("rlRemoteId", long.class, 0)
                    .addField("rlUniqueId", String.class, new int[]{3})
                    .addField("description", String.class, new int[]{0})
                    .addField("uri", String.class, new int[]{0})
                    .addLink("poi", Objects.requireNonNull(db.schema.get("RlPoiModel")));


            db.schema.create("RlFieldPhotoModel")
                    .addField("rlLocalId", long.class, 2)
                    .addField("rlRemoteId", long.class, 0)
                    .addField("rlUniqueId", String.class, new int[]{3})
                    .addField("description", String.class, new int[]{0})
                    .addField("uri", String.class, new int[]{0})
                    .addLink("field", Objects.requireNonNull(db.schema.get("RlFieldModel")));


            db.schema.create("RlDistancePhotoModel")
                    .addField("rlLocalId", long.class, 2)
                    .addField("rlRemoteId", long.class, 0)
                    .addField("rlUniqueId", String.class, new int[]{3})
                    .addField("description", String.class, new int[]{0})
                    .addField("uri", String.class, new int[]{0})
                    .addLink("distance", Objects.requireNonNull(db.schema.get("RlDistanceModel")));

        }

        // Step 6 replaces blank names with "N/A" in distances, fields and points of interest. A
        // name that StringUtils.trim reduces to length 0 is overwritten; a null name throws from
        // requireNonNull and stops the whole migration.
        if (oldVersion < 6) {

            // Get distances, fields and poi`s
            QueryResults distances = db.query("RlDistanceModel").g();
            QueryResults fields = db.query("RlFieldModel").g();
            QueryResults poiPoints = db.query("RlPoiModel").g();

            // Records are edited in place with setString while their results are walked; no record
            // is added or removed here.
            ModelIterator distanceIterator = new ResultsItemGetter(distances);
            while (distanceIterator.hasNext()) {
                RealmRecord distanceEntity = (RealmRecord) distanceIterator.next();
                String name = distanceEntity.getString("name");
                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    distanceEntity.setString("name", "N/A");
            }

            ModelIterator fieldIterator = new ResultsItemGetter(fields);
            while (fieldIterator.hasNext()) {
                RealmRecord fieldEntity = (RealmRecord) fieldIterator.next();
                String name = fieldEntity.getString("name");
                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    fieldEntity.setString("name", "N/A");
            }

            ModelIterator poiIterator = new ResultsItemGetter(poiPoints);
            while (poiIterator.hasNext()) {
                RealmRecord poiPointEntity = (RealmRecord) poiIterator.next();
                String name = poiPointEntity.getString("name");
                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    poiPointEntity.setString("name", "N/A");
            }

        }

        // Step 7 deletes every stored RlSearchModel record and leaves that class's schema
        // unchanged.
        if (oldVersion < 7) {
            db.query("RlSearchModel")
                    .g()
                    .deleteAllFromRealm();
        }

        // Step 8 caps string lengths: names and uniqueMeasureId at 79 characters, POI descriptions
        // at 255. A 100-character name keeps its first 79 characters, a value of 79 or fewer is
        // written back unchanged, and null is written back as null.
        if (oldVersion < 8) {


            // Get fields, distances and poi`s
            QueryResults fields = db.query("RlFieldModel").g();
            QueryResults distances = db.query("RlDistanceModel").g();
            QueryResults poi = db.query("RlPoiModel").g();


            ModelIterator fieldIterator = new ResultsItemGetter(fields);
            while (fieldIterator.hasNext()) {
                RealmRecord fieldEntity = (RealmRecord) fieldIterator.next();
                String name = fieldEntity.getString("name");
                String uniqueMeasureId = fieldEntity.getString("uniqueMeasureId");

                // The null check comes before length(), so records without a name or measure id
                // pass through instead of throwing.
                fieldEntity.setString("name", name != null && name.length() > 79 ? name.substring(0, 79) : name);
                fieldEntity.setString("uniqueMeasureId", uniqueMeasureId != null && uniqueMeasureId.length() > 79 ? uniqueMeasureId.substring(0, 79) : uniqueMeasureId);

            }


            // Get distances
            ModelIterator distanceIterator = new ResultsItemGetter(distances);
            while (distanceIterator.hasNext()) {
                RealmRecord distanceEntity = (RealmRecord) distanceIterator.next();
                String name = distanceEntity.getString("name");
                String uniqueMeasureId = distanceEntity.getString("uniqueMeasureId");

                distanceEntity.setString("name", name != null && name.length() > 79 ? name.substring(0, 79) : name);
                distanceEntity.setString("uniqueMeasureId", uniqueMeasureId != null && uniqueMeasureId.length() > 79 ? uniqueMeasureId.substring(0, 79) : uniqueMeasureId);


            }

            // Get Poi
            ModelIterator poiIterator = new ResultsItemGetter(poi);
            while (poiIterator.hasNext()) {
                RealmRecord poiEntity = (RealmRecord) poiIterator.next();
                String name = poiEntity.getString("name");
                String description = poiEntity.getString("description");

                poiEntity.setString("name", name != null && name.length() > 79 ? name.substring(0, 79) : name);
                poiEntity.setString("description", description != null && description.length() > 255 ? description.substring(0, 255) : description);


            }

        }

        // Step 9 applies step 6's blank-name rule again, after step 8's truncation. A long name
        // whose first 79 characters StringUtils.trim reduces to nothing is cut by step 8 and
        // turned into "N/A" here. Null names still stop the migration through requireNonNull.
        if (oldVersion < 9) {


            // Get fields, distances and poi`s
            QueryResults fields = db.query("RlFieldModel").g();
            QueryResults distances = db.query("RlDistanceModel").g();
            QueryResults poi = db.query("RlPoiModel").g();


            ModelIterator fieldIterator = new ResultsItemGetter(fields);
            while (fieldIterator.hasNext()) {
                RealmRecord fieldEntity = (RealmRecord) fieldIterator.next();
                String name = fieldEntity.getString("name");
                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    fieldEntity.setString("name", "N/A");
            }


            ModelIterator distanceIterator = new ResultsItemGetter(distances);
            while (distanceIterator.hasNext()) {
                RealmRecord distanceEntity = (RealmRecord) distanceIterator.next();
                String name = distanceEntity.getString("name");

                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    distanceEntity.setString("name", "N/A");
            }

            ModelIterator poiIterator = new ResultsItemGetter(poi);
            while (poiIterator.hasNext()) {
                RealmRecord poiEntity = (RealmRecord) poiIterator.next();
                String name = poiEntity.getString("name");

                if (StringUtils.trim(Objects.requireNonNull(name)).length() == 0)
                    poiEntity.setString("name", "N/A");
            }

        }

        // Step 10 deletes fields whose coordinates are null or "POLYGON EMPTY" and distances whose
        // coordinates are null or "LINESTRING EMPTY". The comparison ignores case, so "polygon
        // empty" also matches.
        if (oldVersion < 10) {

            // Get fields and distances
            QueryResults fields = db.query("RlFieldModel").g();
            QueryResults distances = db.query("RlDistanceModel").g();


            ModelIterator fieldIterator = new ResultsItemGetter(fields);
            while (fieldIterator.hasNext()) {
                RealmRecord fieldEntity = (RealmRecord) fieldIterator.next();
                String coordinate = fieldEntity.getString("coordinates");
                if (coordinate == null || coordinate.equalsIgnoreCase("POLYGON EMPTY")) {
                    // Queued create, update and remove actions for the record's rlUniqueId are
                    // dropped first, because deleteFromRealm below removes the record that the
                    // unique id is read from.
                    database.removeAction("fields", "create", fieldEntity.getString("rlUniqueId"));
                    database.removeAction("fields", "update", fieldEntity.getString("rlUniqueId"));
                    database.removeAction("fields", "remove", fieldEntity.getString("rlUniqueId"));
                    fieldEntity.deleteFromRealm();
                }
            }


            ModelIterator distanceIterator = new ResultsItemGetter(distances);
            while (distanceIterator.hasNext()) {
                RealmRecord distanceEntity = (RealmRecord) distanceIterator.next();
                String coordinate = distanceEntity.getString("coordinates");
                if (coordinate == null || coordinate.equalsIgnoreCase("LINESTRING EMPTY")) {
                    // Distance actions use the type key "distance" where field actions use
                    // "fields"; step 14 uses the same keys when it queues create actions.
                    database.removeAction("distance", "create", distanceEntity.getString("rlUniqueId"));
                    database.removeAction("distance", "update", distanceEntity.getString("rlUniqueId"));
                    database.removeAction("distance", "remove", distanceEntity.getString("rlUniqueId"));
                    distanceEntity.deleteFromRealm();
                }
            }

        }

        // Step 11 adds hasKey to all three measure classes, distance to fields and distances, and
        // area to fields, then fills them for every record. The schema changes come first because
        // setValue below writes to those new fields.
        if (oldVersion < 11) {

            ClassBuilder distanceEntity = db.schema.get("RlDistanceModel");
            ClassBuilder fieldEntity = db.schema.get("RlFieldModel");
            ClassBuilder poiEntity = db.schema.get("RlPoiModel");

            // Add unique id check key as hash value
            if (fieldEntity != null)
                fieldEntity.addField("hasKey", String.class, new int[]{3});
            {
                if (fieldEntity != null)
                    fieldEntity.addField("distance", double.class);
            }
            {
                if (fieldEntity != null)
                    fieldEntity.addField("area", double.class);
            }
            // Add unique id check key as hash value
            if (distanceEntity != null)
                distanceEntity.addField("hasKey", String.class, new int[]{3});
            {
                if (distanceEntity != null)
                    distanceEntity.addField("distance", double.class);
            }

            // Add unique id check key as hash value
            if (poiEntity != null)
                poiEntity.addField("hasKey", String.class, new int[]{3});


            // Get fields
            QueryResults fields = db.query("RlFieldModel").g();

            ModelIterator fieldIterator = new ResultsItemGetter(fields);
            while (fieldIterator.hasNext()) {
                RealmRecord fieldRecord = (RealmRecord) fieldIterator.next();
                String coordinates = fieldRecord.getString("coordinates");
                // Parsing requires non-null coordinates; when the file started below version 10,
                // step 10 has already deleted fields with null coordinates.
                ArrayList positions = WktParser.parse(Objects.requireNonNull(coordinates));

                // Length and net area come from the parsed positions through SphericalGeometry and
                // are stored in the new distance and area fields.
                double totalDistance = SphericalGeometry.computeLength(positions);
                double area = SphericalGeometry.computeNetArea(positions);

                String name = fieldRecord.getString("name");
                String measureId = fieldRecord.getString("uniqueMeasureId");
                RealmRecord group = fieldRecord.getParent();
                // A record without a parent contributes the literal text "null" for both group
                // name and color.
                String nam = group == null ? "null" : group.getString("name");
                String col = group == null ? "null" : group.getString("color");


                // The hash input is name, uniqueMeasureId, group color, group name, length and
                // coordinates, joined by single spaces. For example, name "A", id "m1", no group
                // and length 12.5 give "A m1 null null 12.5 " followed by the coordinate text.
                // StringBuilder also appends a null name or id as "null".
                StringBuilder d = new StringBuilder();
                d.append(name).append(" ");
                d.append(measureId).append(" ");
                d.append(col).append(" ");
                d.append(nam).append(" ").append(totalDistance).append(" ").append(coordinates);


                String hash = HashUtils.hash(d.toString());

                fieldRecord.setValue(totalDistance, "distance");
                fieldRecord.setValue(area, "area");
                fieldRecord.setValue(hash, "hasKey");

            }


            QueryResults distances = db.query("RlDistanceModel").g();
            ModelIterator distanceIterator = new ResultsItemGetter(distances);
            while (distanceIterator.hasNext()) {
                RealmRecord distanceRecord = (RealmRecord) distanceIterator.next();
                String coordinates = distanceRecord.getString("coordinates");
                // Distances are parsed with CoordinateParser, and their length is summed below
                // from GeoMath.distance between consecutive points. For points A, B, C it is
                // d(A,B) + d(B,C); a list of zero or one point gives 0.
                ArrayList<LatLng> polyOverlay = new CoordinateParser(Objects.requireNonNull(coordinates)).itemList;
                double distance = 0;
                int index = 0;
                for (LatLng point : polyOverlay) {
                    // index counts up from 0, so it turns negative only if it wraps past
                    // Integer.MAX_VALUE, in which case CollectionUtils.throwIndexOverflow is
                    // called.
                    if (index < 0) CollectionUtils.throwIndexOverflow();
                    // The first point has no predecessor, so only points from index 1 on add a
                    // segment.
                    if (index > 0) {
                        LatLng prev = polyOverlay.get(index - 1),
                                current = point;
                        double tempDistance = GeoMath.distance(prev, current);
                        distance += tempDistance;
                    }
                    index++;
                }

                String name = distanceRecord.getString("name");
                String measureId = distanceRecord.getString("uniqueMeasureId");
                RealmRecord group = distanceRecord.getParent();
                String nam = group == null ? "null" : group.getString("name");
                String col = group == null ? "null" : group.getString("color");


                StringBuilder d = new StringBuilder();
                d.append(name).append(" ");
                d.append(measureId).append(" ");
                d.append(col).append(" ");
                // Same layout as the field hash, using the summed length; distance records get no
                // area field.
                d.append(nam).append(" ").append(distance).append(" ").append(coordinates);

                String hash = HashUtils.hash(d.toString());
                distanceRecord.setValue(distance, "distance");
                distanceRecord.setValue(hash, "hasKey");

            }


            // Points of interest have no length or area, so their hash input is name, description,
            // group color, group name and pointString joined by spaces. String concatenation
            // writes "null" for any null value or missing group.
            QueryResults poi = db.query("RlPoiModel").g();
            ModelIterator poiIterator = new ResultsItemGetter(poi);
            while (poiIterator.hasNext()) {
                RealmRecord poiPointEntity = (RealmRecord) poiIterator.next();
                String pointString = poiPointEntity.getString("pointString");
                String name = poiPointEntity.getString("name");
                String description = poiPointEntity.getString("description");
                RealmRecord group = poiPointEntity.getParent();
                String nam = group == null ? "null" : group.getString("name");
                String col = group == null ? "null" : group.getString("color");

                String d = name + " " + description + " " + col + " " + nam + " " + pointString;
                String hash = HashUtils.hash(d);
                poiPointEntity.setValue(hash, "hasKey");
            }

        }

        // Step 12 adds an indexed creationDate in seconds to each measure, group and photo class
        // present. Classes with modifiedAtMills derive it by integer division, so 1500999 ms
        // becomes 1500. The photo classes were created in step 5 without modifiedAtMills, so each
        // photo record gets the current time, read separately for each record inside the lambda.
        if (oldVersion < 12) {
            ClassBuilder distanceEntity = db.schema.get("RlDistanceModel");
            ClassBuilder distancePhotoEntity = db.schema.get("RlDistancePhotoModel");

            ClassBuilder fieldEntity = db.schema.get("RlFieldModel");
            ClassBuilder fieldPhotoEntity = db.schema.get("RlFieldPhotoModel");

            ClassBuilder groupEntity = db.schema.get("RlGroupModel");

            ClassBuilder poiEntity = db.schema.get("RlPoiModel");
            ClassBuilder poiPhotoEntity = db.schema.get("RlPoiPhotoModel");

            if (distanceEntity != null) {
                distanceEntity.addField("creationDate", long.class);
                distanceEntity.addIndex();
                distanceEntity.transform(item -> item.setValue(item.getLong("modifiedAtMills") / 1000, "creationDate"));
            }

            if (distancePhotoEntity != null) {
                distancePhotoEntity.addField("creationDate", long.class);
                distancePhotoEntity.addIndex();
                distancePhotoEntity.transform(item -> item.setValue(System.currentTimeMillis() / 1000, "creationDate"));
            }

            if (fieldEntity != null) {
                fieldEntity.addField("creationDate", long.class);
                fieldEntity.addIndex();
                fieldEntity.transform(item -> item.setValue(item.getLong("modifiedAtMills") / 1000, "creationDate"));
            }

            if (fieldPhotoEntity != null) {
                fieldPhotoEntity.addField("creationDate", long.class);
                fieldPhotoEntity.addIndex();
                fieldPhotoEntity.transform(item -> item.setValue(System.currentTimeMillis() / 1000, "creationDate"));
            }

            if (groupEntity != null) {
                groupEntity.addField("creationDate", long.class);
                groupEntity.addIndex();
                groupEntity.transform(item -> item.setValue(item.getLong("modifiedAtMills") / 1000, "creationDate"));
            }


            if (poiEntity != null) {
                poiEntity.addField("creationDate", long.class);
                poiEntity.addIndex();
                poiEntity.transform(item -> item.setValue(item.getLong("modifiedAtMills") / 1000, "creationDate"));
            }


            if (poiPhotoEntity != null) {
                poiPhotoEntity.addField("creationDate", long.class);
                poiPhotoEntity.addIndex();
                poiPhotoEntity.transform(item -> item.setValue(System.currentTimeMillis()/ 1000, "creationDate"));
            }

        }

        // Step 13 creates the note class, linked to the field, distance and point-of-interest
        // classes. It then creates the note photo class, which links to RlNoteModel and so must
        // come after it. requireNonNull throws if any linked class is missing.
        if (oldVersion < 13) {

            db.schema.create("RlNoteModel")
                    .addField("rlLocalId", long.class, 2)
                    .addField("rlRemoteId", long.class, 0)
                    .addField("rlUniqueId", String.class, new int[]{3})
                    .addField("content", String.class, new int[]{0})
                    .addLink("field", Objects.requireNonNull(db.schema.get("RlFieldModel")))
                    .addLink("distance", Objects.requireNonNull(db.schema.get("RlDistanceModel")))
                    .addLink("poi", Objects.requireNonNull(db.schema.get("RlPoiModel")))
                    .addField("creationDate", long.class, 0)
                    .setNullable(false);


            db.schema.create("RlNotePhotoModel")
                    .addField("rlLocalId", long.class, 2)
                    .addField("rlRemoteId", long.class, 0)
                    .addField("rlUniqueId", String.class, new int[]{3})
                    .addField("description", String.class, new int[]{0})
                    .addField("uri", String.class, new int[]{0})
                    .addLink("note", Objects.requireNonNull(db.schema.get("RlNoteModel")))
                    .addField("creationDate", long.class, 0)
                    .setNullable(false);

        }

        // Step 14 queues actions only when AccountStore returns a session for the channel's
        // context; with no session the step changes nothing, since it touches no schema.
        if (oldVersion < 14) {

            if (new AccountStore((Context) channel.context).getSession() != null) {

                // Queue create actions for records that were never synchronized
                QueryResults fields = db.query("RlFieldModel").g();
                ModelIterator fieldIterator = new ResultsItemGetter(fields);
                while (fieldIterator.hasNext()) {
                    RealmRecord fieldEntity = (RealmRecord) fieldIterator.next();
                    long remoteId = fieldEntity.getLong("rlRemoteId");
                    if (remoteId <= 0) {
                        // Each ModelAction gets id 0, the type key, the current time, "create",
                        // the record's own rlRemoteId (0 or less here), an empty string and
                        // rlUniqueId. The type keys match those removed in step 10.
                        database.addAction(new ModelAction(0L, "fields", System.currentTimeMillis(), "create", fieldEntity.getLong("rlRemoteId"), "", fieldEntity.getString("rlUniqueId")));
                    }
                }
                QueryResults distances = db.query("RlDistanceModel").g();
                ModelIterator distanceIterator = new ResultsItemGetter(distances);
                while (distanceIterator.hasNext()) {
                    RealmRecord distanceEntity = (RealmRecord) distanceIterator.next();
                    long remoteId = distanceEntity.getLong("rlRemoteId");
                    if (remoteId <= 0) {
                        database.addAction(new ModelAction(0L, "distance", System.currentTimeMillis(), "create", distanceEntity.getLong("rlRemoteId"), "", distanceEntity.getString("rlUniqueId")));
                    }
                }
                QueryResults poiPoints = db.query("RlPoiModel").g();
                ModelIterator poiIterator = new ResultsItemGetter(poiPoints);
                while (poiIterator.hasNext()) {
                    RealmRecord poiPointEntity = (RealmRecord) poiIterator.next();
                    long remoteId = poiPointEntity.getLong("rlRemoteId");
                    if (remoteId <= 0) {
                        database.addAction(new ModelAction(0L, "poi", System.currentTimeMillis(), "create", poiPointEntity.getLong("rlRemoteId"), "", poiPointEntity.getString("rlUniqueId")));
                    }
                }
            }

        }

        // Step 15 creates the tile provider class first, because the WMS layer class links to it
        // through the builder returned here.
        if (oldVersion < 15) {
            // First table
            ClassBuilder wmsTileProviderEntity = db.schema
                    .create("RlTileProviderModel")
                    .addField("id", String.class, new int[]{2, 3})
                    .addField("title", String.class, new int[]{3})
                    .addField("url", String.class, new int[]{3})
                    .addField("type", String.class, new int[]{3})
                    .addField("alpha", float.class, 3)
                    .addField("fileCache", String.class, new int[]{3})
                    .addField("visible", boolean.class, 3);

            db.schema
                    .create("RlWMSLayer")
                    .addField("id", String.class, new int[]{2, 3})
                    .addLink("provider", wmsTileProviderEntity)
                    .addField("visible", boolean.class, 3)
                    .addField("alpha", float.class, 3)
                    .addField("key", String.class, new int[]{1, 3})
                    .addField("title", String.class, new int[]{3})
                    .addField("imageFormat", String.class, new int[]{3})
                    .addField("crs", String.class, new int[]{3});


        }

        // Step 16 creates the ground overlay class; it links to no other class, so it depends on
        // no earlier step.
        if (oldVersion < 16) {
            db.schema
                    .create("RlGroundOverlay")
                    .addField("id", String.class, new int[]{2, 3})
                    .addField("uri", String.class, new int[]{3})
                    .addField("bearing", double.class, 3)
                    .addField("width", double.class, 3)
                    .addField("height", double.class, 3)
                    .addField("pointString", String.class, new int[]{0})
                    .addField("alpha", float.class, 3)
                    .addField("title", String.class, new int[]{3})
                    .addField("zIndex", float.class, 3)
                    .addField("visible", boolean.class, 3);

        }

        // Added icons fields to measures
        if (oldVersion < 17) {
            // Fields
            ClassBuilder fieldEntity = db.schema.get("RlFieldModel");
            // Each measure class present gets a string icon field; absent classes are skipped, and
            // existing records are left without a value written.
            if (fieldEntity != null)
                fieldEntity.addField("icon", String.class);

            // Distances
            ClassBuilder distanceEntity = db.schema.get("RlDistanceModel");
            if (distanceEntity != null)
                distanceEntity.addField("icon", String.class);


            // Points Of Interests
            ClassBuilder poiEntity = db.schema.get("RlPoiModel");
            if (poiEntity != null)
                poiEntity.addField("icon", String.class);


        }


        // Delete the notes matched by the query below together with their photos
        if (oldVersion < 18) {

            // Step 18 runs only when both note tables exist, checked on the shared realm with
            // Table.q applied to each class name.
            final String RLNO = "RlNoteModel";
            final String RLNOPH = "RlNotePhotoModel";

            if (db.schema.realm.sharedRealm.hasTable(Table.q(RLNO))
                    && db.schema.realm.sharedRealm.hasTable(Table.q(RLNOPH))) {

                RealmQuery query = db.query(RLNO);
                query.m("field");
                query.m("distance");
                query.m("poi");
                QueryResults modelRecord = query.g();

                // Local ids are gathered into a list before anything is deleted, so deleting
                // photos below does not disturb the walk over the notes.
                final ArrayList<Long> ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(modelRecord, 10));
                final ModelIterator iterator = new ResultsItemGetter(modelRecord);
                while (iterator.hasNext()) {
                    final RealmRecord record = (RealmRecord) iterator.next();
                    ids.add(record.getLong("rlLocalId"));
                }

                // Each note's photos are matched by note.rlLocalId and deleted while that note
                // still exists, so the link from photo to note can still be followed.
                for (long id : ids) {

                    RealmQuery photo = db.query(RLNOPH);
                    photo.e("note.rlLocalId", id);
                    photo.g().deleteAllFromRealm();

                }

                // The notes themselves go last, after every matching photo has been deleted.
                modelRecord.deleteAllFromRealm();
            }

        }
    }


}
