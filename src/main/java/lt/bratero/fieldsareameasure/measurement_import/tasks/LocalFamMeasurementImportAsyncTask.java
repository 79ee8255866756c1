/*
 * Imports groups, areas, points of interest and distances from another app's content provider into
 * the local database on a background thread. doInBackground queries four paths under the given
 * authority, copies each row into a model and hands it to a DbImportProvider that is begun before
 * the loops and committed after them, with the synchronizer halted for the batch. Groups are read
 * first and kept in importedGroups by their source id, so later rows can link to them through
 * remote_group_id. The total, imported and failed counters are passed to finalizeImport in
 * onPostExecute.
 */
package lt.bratero.fieldsareameasure.measurement_import.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import lt.bratero.fieldsareameasure.db.realm.DbImportProvider;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.utils.CursorUtil;
import lt.bratero.fieldsareameasure.utils.StringUtils;

/**
 * This async task is used to import FAM data from other
 * apps, having support of FAM database import.
 */
public class LocalFamMeasurementImportAsyncTask extends MeasurementImportAsyncTask {
    public static final String TAG = "LocalFamMeasurementImportAsyncTask";

    protected FamSynchronizer mFamSynchronizer;
    protected String mAuthority;

    /**
     * Maps each group's source id to the saved group returned by importGroup; it is filled before
     * any other cursor is read, and groups with an empty name never enter it.
     */
    protected Map<Long, RlGroupModel> importedGroups = new HashMap<>();

    /**
     * Counts only area, distance and POI rows, not groups; imported plus failed can stay below it
     * when a loop breaks on a cursor index error, since that row is not counted.
     */
    protected int mTotalMeasurementCount = 0;
    protected int mImportedMeasurementCount = 0;
    protected int mFailureCount = 0;

    /**
     * The authority names the content provider to read; the synchronizer supplies the account
     * database and is paused around the import.
     */
    public LocalFamMeasurementImportAsyncTask(final Context context, String authority, final FamSynchronizer synchronizer, OnImportEventListener onImportEventListener) {
        super(context, onImportEventListener);

        mAuthority = authority;
        mFamSynchronizer = synchronizer;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Each path is queried with no projection, selection or sort order, so every column and
        // row the provider exposes is read.
        final Uri areasUri = Uri.parse("content://" + mAuthority + "/areas");
        final Uri distancesUri = Uri.parse("content://" + mAuthority + "/distances");
        final Uri groupsUri = Uri.parse("content://" + mAuthority + "/groups");
        final Uri poisUri = Uri.parse("content://" + mAuthority + "/pois");

        // A null cursor is skipped on its own below, so one path that cannot be queried does not
        // stop the other three.
        final Cursor groupsCursor = mContext.getContentResolver().query(groupsUri, null, null, null, null);
        final Cursor areasCursor = mContext.getContentResolver().query(areasUri, null, null, null, null);
        final Cursor distancesCursor = mContext.getContentResolver().query(distancesUri, null, null, null, null);
        final Cursor poisCursor = mContext.getContentResolver().query(poisUri, null, null, null, null);

        // Nothing to import when none of the four paths could be queried.
        if (groupsCursor == null && areasCursor == null && distancesCursor == null && poisCursor == null) {
            return false;
        }

        // The import transaction begins outside the try, so the finally block commits it whether
        // the try ends normally or through the outer catch.
        DbImportProvider dbImportProvider = new DbImportProvider(mFamSynchronizer.getAccount().getDatabase(), mFamSynchronizer);
        dbImportProvider.begin();

        try {
            mFamSynchronizer.haltForBatchOperation();
            // For example 3 areas, 2 distances and 5 POIs give a maximum of 10; group rows also
            // call publishProgress, so progress can pass that maximum.
            mTotalMeasurementCount = (areasCursor != null ? areasCursor.getCount() : 0) + (distancesCursor != null ? distancesCursor.getCount() : 0) + (poisCursor != null ? poisCursor.getCount() : 0);
            mProgressDialog.setMax(mTotalMeasurementCount);

            // Groups must come first, because the area, POI and distance loops look up their group
            // in importedGroups.
            if (groupsCursor != null) {
                while (groupsCursor.moveToNext()) {
                    try {
                        RlGroupModel groupModel = new RlGroupModel();
                        groupModel.setLocalId(CursorUtil.getLong(groupsCursor, "id"));
                        groupModel.setRemoteId(0L);

                        String stringValue = CursorUtil.getString(groupsCursor, "name");
                        // The name goes through cropValidateString with a limit of 80; an empty
                        // result keeps the group from being saved.
                        String groupName = StringUtils.INSTANCE.cropValidateString(stringValue, 80);
                        groupModel.setName(groupName);

                        stringValue = CursorUtil.getString(groupsCursor, "color");
                        // The color is first parsed as a color string such as #FF0000, then as a
                        // decimal int such as -65536, and falls back to DEFAULT_COLOR when both
                        // fail, including for a null value.
                        try {
                            groupModel.setColorInt(Color.parseColor(stringValue));
                        } catch (Exception e) {
                            try {
                                groupModel.setColorInt(Integer.parseInt(stringValue));
                            } catch (Exception e1) {
                                groupModel.setColorInt(RlGroupModel.DEFAULT_COLOR);//default group color
                            }
                        }

                        // The map key is the source id read from the cursor, so measurement rows
                        // can match it against their remote_group_id.
                        if (!TextUtils.isEmpty(groupName)) {
                            Long groupId = groupModel.getLocalId();
                            RlGroupModel savedGroup = dbImportProvider.importGroup(groupModel);
                            importedGroups.put(groupId, savedGroup);
                        }

                    } catch (CursorIndexOutOfBoundsException ignore) {
                        // no more readable rows in this cursor
                        break;
                    } catch (Exception e) {
                        // A failing group row is only logged; unlike the measurement loops, it
                        // does not add to mFailureCount.
                        e.printStackTrace();
                    } finally {
                        // Progress is published for every row, including skipped and failed ones.
                        publishProgress();
                    }
                }
            }

            if (areasCursor != null) {
                while (areasCursor.moveToNext()) {
                    try {
                        RlFieldModel fieldModel = new RlFieldModel();
                        fieldModel.setLocalId(CursorUtil.getLong(areasCursor, "id"));
                        fieldModel.setRemoteId(0L);

                        String stringValue = CursorUtil.getString(areasCursor, "unique_id");
                        fieldModel.setUniqueMeasureId(StringUtils.INSTANCE.cropValidateString(stringValue, 80));

                        stringValue = CursorUtil.getString(areasCursor, "name");
                        fieldModel.setName(StringUtils.INSTANCE.cropValidateString(stringValue, 80));

                        String coordinatesString = CursorUtil.getString(areasCursor, "coordinates");

                        fieldModel.setCoordinates(coordinatesString);

                        // A row without a name counts as a failure; the coordinates string is
                        // stored as read, without checks here.
                        if (!TextUtils.isEmpty(fieldModel.getName())) {
                            Long groupId = CursorUtil.getLong(areasCursor, "remote_group_id");
                            RlGroupModel group = null;
                            // An id of 0 or below means no group, and an id missing from
                            // importedGroups also gives null. CursorUtil.getLong reads a null
                            // column as 0.
                            if (groupId > 0) {
                                group = importedGroups.get(groupId);
                            }
                            fieldModel.setGroup(group);
                            dbImportProvider.importField(fieldModel);
                            mImportedMeasurementCount++;
                        } else {
                            mFailureCount++;
                        }

                    } catch (CursorIndexOutOfBoundsException ignore) {
                        // no more readable rows in this cursor
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFailureCount++;
                    } finally {
                        publishProgress();
                    }
                }
            }

            // Rows are saved as they are read, so a failure in one row does not undo the rows
            // before it.
            if (poisCursor != null) {
                while (poisCursor.moveToNext()) {
                    try {
                        RlPoiModel poiModel = new RlPoiModel();
                        poiModel.setLocalId(CursorUtil.getLong(poisCursor, "id"));
                        poiModel.setRemoteId(0L);

                        String stringValue = CursorUtil.getString(poisCursor, "name");
                        poiModel.setName(StringUtils.INSTANCE.cropValidateString(stringValue, 80));

                        String descriptionString = CursorUtil.getString(poisCursor, "description");
                        // Descriptions get a limit of 255 instead of the 80 used for names.
                        poiModel.setDescription(StringUtils.INSTANCE.cropValidateString(descriptionString, 255));

                        Double latitude = CursorUtil.getDouble(poisCursor, "latitude");
                        Double longitude = CursorUtil.getDouble(poisCursor, "longitude");

                        // A POI needs a name and both coordinates; a null latitude or longitude
                        // marks the row as failed instead of placing it anywhere.
                        if (!TextUtils.isEmpty(poiModel.getName()) && latitude != null && longitude != null) {
                            poiModel.setLatLng(new LatLng(latitude, longitude));

                            // Same group rule as for areas: an id of 0 or below, or an id with no
                            // imported group, leaves the POI without a group.
                            Long groupId = CursorUtil.getLong(poisCursor, "remote_group_id");
                            RlGroupModel group = null;
                            if (groupId > 0) {
                                group = importedGroups.get(groupId);
                            }
                            poiModel.setGroup(group);
                            dbImportProvider.importPoi(poiModel);
                            mImportedMeasurementCount++;
                        } else {
                            mFailureCount++;
                        }

                    } catch (CursorIndexOutOfBoundsException ignore) {
                        // no more readable rows in this cursor
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFailureCount++;
                    } finally {
                        publishProgress();
                    }
                }
            }

            if (distancesCursor != null) {
                while (distancesCursor.moveToNext()) {
                    try {
                        RlDistanceModel distanceModel = new RlDistanceModel();

                        distanceModel.setLocalId(CursorUtil.getLong(distancesCursor, "id"));
                        distanceModel.setRemoteId(0L);

                        String stringValue = CursorUtil.getString(distancesCursor, "unique_id");
                        distanceModel.setUniqueMeasureId(StringUtils.INSTANCE.cropValidateString(stringValue, 80));

                        stringValue = CursorUtil.getString(distancesCursor, "name");
                        distanceModel.setName(StringUtils.INSTANCE.cropValidateString(stringValue, 80));

                        String coordinatesString = CursorUtil.getString(distancesCursor, "coordinates");
                        distanceModel.setCoordinates(coordinatesString);

                        // Distances follow the area rules: a name is required, and the group comes
                        // from importedGroups only for a positive id that was imported.
                        if (!TextUtils.isEmpty(distanceModel.getName())) {
                            Long groupId = CursorUtil.getLong(distancesCursor, "remote_group_id");
                            RlGroupModel group = null;
                            if (groupId > 0) {
                                group = importedGroups.get(groupId);
                            }
                            distanceModel.setGroup(group);
                            dbImportProvider.importDistance(distanceModel);
                            mImportedMeasurementCount++;
                        } else {
                            mFailureCount++;
                        }

                    } catch (CursorIndexOutOfBoundsException ignore) {
                        // no more readable rows in this cursor
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFailureCount++;
                    } finally {
                        publishProgress();
                    }
                }
            }

        } catch (Exception e) {
            // The exception is reported to Crashlytics, then every measurement not yet imported is
            // counted as failed, replacing the earlier count; for example 10 total with 4 imported
            // gives 6.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            mFailureCount = mTotalMeasurementCount - mImportedMeasurementCount;
            // Returning here still runs the finally block, so rows already passed to
            // dbImportProvider are committed.
            return false;
        } finally {
            // The synchronizer is released before the commit, and each cursor that is non-null and
            // still open is closed afterwards.
            mFamSynchronizer.releaseAfterBatchOperation();
            dbImportProvider.commit();

            if (groupsCursor != null && !groupsCursor.isClosed()) {
                groupsCursor.close();
            }

            if (areasCursor != null && !areasCursor.isClosed()) {
                areasCursor.close();
            }

            if (distancesCursor != null && !distancesCursor.isClosed()) {
                distancesCursor.close();
            }

            if (poisCursor != null && !poisCursor.isClosed()) {
                poisCursor.close();
            }
        }

        // Reached only when the try completes without the outer catch; after an outer exception
        // the map keeps its entries.
        importedGroups.clear();

        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Passes the three counters to the base class; the result is false when no path could be
        // queried or the outer catch ran.
        finalizeImport(result, mTotalMeasurementCount, mImportedMeasurementCount, mFailureCount);
    }
}
