/*
 * Imports groups, areas, points of interest and distances from another app's content provider,
 * named by authority, into a local store while a progress dialog shows progress. onPreExecute
 * shows the dialog, doInBackground queries the four URIs and hands the cursors to a DeferredCall
 * run through DispatchUtils, and onPostExecute reports the result. importRows reads groups first
 * and fills groupIdMap, which lookupGroupId then reads for every area, POI and distance row. The
 * totalCount, importedCount and skippedCount fields gather counts during the run, and
 * onPostExecute builds its message from them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public final class DataImportTask extends AsyncTask<String, Void, Boolean> {

    public DispatchConfig executor;

    /**
     * Maps each group's "id" column in the source to the id returned by insertGroup. It must be
     * non-null before a run starts, and a successful run clears it.
     */
    public HashMap<Long, Long> groupIdMap;
    public ProgressDialog progressDialog;
    public AppContext context;
    public ImportCallback callback;

    /**
     * Advanced by one on each onProgressUpdate, starting from zero.
     */
    public int progress;
    /**
     * Counts area, distance and POI rows only; groups are not included.
     */
    public int totalCount;
    public int importedCount;
    public int skippedCount;
    public String authority;

    /**
     * Treats null, empty and whitespace-only text alike, so " " and "" both count as blank.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public final Long lookupGroupId(Cursor cursor) {
        long remoteGroupId = cursor.getLong(cursor.getColumnIndex("remote_group_id"));
        // A remote_group_id of zero or below means the row has no group. A positive id whose group
        // was skipped or failed to insert also gives null.
        return remoteGroupId > 0 ? groupIdMap.get(remoteGroupId) : null;
    }

    @Override
    public final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(context.getString(R.string.importing_data));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the import runs. Its
        // maximum is set later in importRows, once the row counts are known.
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);
        progressDialog.show();

    }

    @Override
    public final Boolean doInBackground(String... params) {
        Uri uriAreas = Uri.parse("content://" + authority + "/areas");
        Uri uriDistances = Uri.parse("content://" + authority + "/distances");
        Uri uriGroups = Uri.parse("content://" + authority + "/groups");
        Uri uriPois = Uri.parse("content://" + authority + "/pois");

        Cursor groupsCursor = context.getContentResolver().query(uriGroups, null, null, null, null);
        Cursor areasCursor = context.getContentResolver().query(uriAreas, null, null, null, null);
        Cursor distancesCursor = context.getContentResolver().query(uriDistances, null, null, null, null);
        Cursor poiCursor = context.getContentResolver().query(uriPois, null, null, null, null);

        // Nothing to import when none of the groups, areas, distances and POIs could be queried
        if (groupsCursor == null && areasCursor == null && distancesCursor == null && poiCursor == null) {
            // False is returned only when all four queries fail. If only some cursors are null,
            // importRows just skips those sources.
            return false;
        }

        try {
            // The finally block closes the cursors as soon as execute returns, so the work they
            // are passed to must have finished reading them by then.
            DispatchUtils.execute(new ActionDispatcher2(executor, new Ref(), new DeferredCall(
                    this, areasCursor, distancesCursor, poiCursor, groupsCursor, (byte) 4), (byte) 22));
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            e.printStackTrace();
            // Every row not yet imported counts as skipped, replacing any earlier count. With 10
            // rows in total and 4 imported, skippedCount becomes 6.
            skippedCount = totalCount - importedCount;
            return false;
        } finally {
            // These checks run on both the success path and the failure path, and each one tests
            // for null and for an already closed cursor.
            if (groupsCursor != null && !groupsCursor.isClosed()) {
                groupsCursor.close();
            }

            if (areasCursor != null && !areasCursor.isClosed()) {
                areasCursor.close();
            }

            if (distancesCursor != null && !distancesCursor.isClosed()) {
                distancesCursor.close();
            }

            if (poiCursor != null && !poiCursor.isClosed()) {
                poiCursor.close();
            }
        }

        // The map is cleared only here, so the failure path returns without clearing it.
        groupIdMap.clear();
        return true;
    }

    public final void importRows(Cursor areasCursor, Cursor distancesCursor,  Cursor poiCursor, Cursor groupsCursor, final ImportStore fmdb) {

        // A null cursor adds zero, so with 3 areas, no distances cursor and 2 POIs the dialog's
        // maximum becomes 5.
        totalCount = (areasCursor != null ? areasCursor.getCount() : 0)
                + (distancesCursor != null ? distancesCursor.getCount() : 0)
                + (poiCursor != null ? poiCursor.getCount() : 0);

        progressDialog.setMax(totalCount);

        // Groups must be read before the other sources, because lookupGroupId depends on the ids
        // stored in groupIdMap here.
        if (groupsCursor != null)
            while (groupsCursor.moveToNext()) {
                try {
                    long id = groupsCursor.getLong(groupsCursor.getColumnIndex("id"));
                    String name = groupsCursor.getString(groupsCursor.getColumnIndex("name"));
                    String color = groupsCursor.getString(groupsCursor.getColumnIndex("color"));

                    // Blank group names are skipped without raising skippedCount, since groups are
                    // not part of totalCount.
                    if (isBlank(name)) {
                        continue;
                    }

                    long importedId = fmdb.insertGroup(new GroupData(name, color));
                    groupIdMap.put(id, importedId);
                } catch (CursorIndexOutOfBoundsException e) {
                    // A cursor index error ends the whole loop for this source. Any other
                    // exception only drops the current row, and the loop goes on.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs on continue, so blank and failing rows still
                    // advance the progress bar.
                    publishProgress();
                }
            }
        if (areasCursor != null)
            while (areasCursor.moveToNext()) {
                try {
                    String unique_id = areasCursor.getString(areasCursor.getColumnIndex("unique_id"));
                    String name = areasCursor.getString(areasCursor.getColumnIndex("name"));
                    String coordinates = areasCursor.getString(areasCursor.getColumnIndex("coordinates"));

                    if (isBlank(name)) {
                        skippedCount++;
                        continue;
                    }

                    Long groupId = lookupGroupId(areasCursor);

                    RlGroupModel group = fmdb.findGroup(groupId);
                    //Create model
                    RlFieldModel data = new RlFieldModel();
                    // Imported items get a remote id of 0. Ids and names pass through
                    // TextLimits.truncate with a limit of 80.
                    data.setRemoteId(0L);
                    data.setUniqueMeasureId(TextLimits.truncate(80, unique_id));
                    data.setName(TextLimits.truncate(80, name));
                    data.setCoordinates(coordinates);
                    data.setGroup(group);
                    fmdb.save(data);
                    importedCount++;
                } catch (CursorIndexOutOfBoundsException e) {
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    skippedCount++;
                } finally {
                    publishProgress();
                }
            }

        if (poiCursor != null)
            while (poiCursor.moveToNext()) {
                try {
                    String name = poiCursor.getString(poiCursor.getColumnIndex("name"));
                    String description = poiCursor.getString(poiCursor.getColumnIndex("description"));
                    double lat = poiCursor.getDouble(poiCursor.getColumnIndex("latitude"));
                    // LatLng clamps the latitude to the range -90 to 90 and wraps the longitude
                    // into the range -180 to 180.
                    double lon = poiCursor.getDouble(poiCursor.getColumnIndex("longitude"));

                    if (isBlank(name)) {
                        skippedCount++;
                        continue;
                    }

                    // Pick group
                    Long groupId = lookupGroupId(poiCursor);

                    //Read group from db
                    RlGroupModel group = fmdb.findGroup(groupId);

                    //Create model

                    RlPoiModel data = new RlPoiModel();
                    data.setRemoteId(0L);
                    data.setName(TextLimits.truncate(80, name));
                    // The POI description is given a limit of 255 rather than 80.
                    data.setDescription(TextLimits.truncate(255, description));
                    data.setLatLng(new LatLng(lat, lon));
                    data.setGroup(group);
                    fmdb.save(data);
                    importedCount++;
                } catch (CursorIndexOutOfBoundsException e) {
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    skippedCount++;
                } finally {
                    publishProgress();
                }
            }

        if (distancesCursor != null)
            while (distancesCursor.moveToNext()) {
                try {
                    String unique_id = distancesCursor.getString(distancesCursor.getColumnIndex("unique_id"));
                    String name = distancesCursor.getString(distancesCursor.getColumnIndex("name"));
                    String coordinates = distancesCursor.getString(distancesCursor.getColumnIndex("coordinates"));

                    // Blank names count as skipped here, unlike groups, because distances are
                    // included in totalCount.
                    if (isBlank(name)) {
                        skippedCount++;
                        continue;
                    }

                    Long groupId = lookupGroupId(distancesCursor);

                    RlGroupModel group = fmdb.findGroup(groupId);

                    //Create model
                    RlDistanceModel data = new RlDistanceModel();
                    data.setRemoteId(0L);
                    data.setUniqueMeasureId(TextLimits.truncate(80, unique_id));
                    data.setName(TextLimits.truncate(80, name));
                    data.setCoordinates(coordinates);
                    data.setGroup(group);
                    fmdb.save(data);
                    importedCount++;
                } catch (CursorIndexOutOfBoundsException e) {
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    skippedCount++;
                } finally {
                    publishProgress();
                }
            }
    }

    @Override
    public final void onProgressUpdate(Void... values) {
        // The post-increment passes the old value, so after three rows the dialog has received 0,
        // 1 and 2.
        progressDialog.setProgress(progress++);
    }

    @Override
    public final void onPostExecute(Boolean success) {

        final int total = totalCount;
        final int imported = importedCount;
        final int skipped = skippedCount;
        final ImportCallback fcallback = callback;
        final AppContext fcontext = context;
        progressDialog.dismiss();
        // When a callback is set, an ImportFinishedEvent is posted on the EventDispatcher; the
        // callback itself is not called here.
        if (success) {
            if (fcallback != null) {
                EventDispatcher.getInstance().post(new ImportFinishedEvent());
            }
            // With nothing skipped, a toast shows the count. Otherwise an alert shows imported
            // over total, such as "7/10".
            if (skipped == 0)
                Toast.makeText(fcontext, fcontext.getString(R.string.import_success) + ": " + imported, Toast.LENGTH_LONG).show();
            else {
                Alerts.show(fcontext, imported + "/" + total + " " + fcontext.getString(R.string.import_success));
            }
        } else {
            Alerts.show(fcontext, fcontext.getString(R.string.import_fail));
        }
    }
}
