/*
 * Exposes stored groups, areas, distances and points of interest to other apps as read-only
 * Cursors through an Android content provider. A static UriMatcher maps each path under one fixed
 * authority to an integer code. query switches on that code, gets the Database from the Hilt
 * singleton component through an entry point, and asks RealmMatrixCursorFactory for a cursor of
 * the matching data type. Only query and onCreate do work; the type lookup and every write
 * operation throw.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.db.RealmMatrixCursorFactory;

public class DataProvider extends ContentProvider {

    /**
     * Shared by all instances and filled once in the static initializer; match returns the code
     * registered for a URI's authority and path, or NO_MATCH otherwise.
     */
    private static final UriMatcher sURIMatcher;
    /**
     * These codes only need to differ from one another and from NO_MATCH (-1), since query
     * switches on them.
     */
    private static final int GROUPS_URI = 1;
    private static final int AREAS_URI = 2;
    private static final int DISTANCES_URI = 3;
    private static final int POI_URI = 4;

    /**
     * A content provider is not injected, so the measurement store is fetched from the application
     * component through this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ExampleContentProviderEntryPoint {
        Database database();
    }

    static {
        sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // This authority must equal the one the provider is registered under, or match never
        // succeeds; the path has no wildcard, so ".../groups/5" does not match.
        sURIMatcher.addURI("lt.bratero.fieldsareameasure.dataprovider", "groups", GROUPS_URI);
        sURIMatcher.addURI("lt.bratero.fieldsareameasure.dataprovider", "areas", AREAS_URI);
        sURIMatcher.addURI("lt.bratero.fieldsareameasure.dataprovider", "distances", DISTANCES_URI);
        sURIMatcher.addURI("lt.bratero.fieldsareameasure.dataprovider", "pois", POI_URI);
    }

    /*
     * Because of poor progress on RealmCursor and general lack of support. This particular
     * feature of the ContentProvider is not supported and should nto be used :(.
     * All derived features are not supported and should not be used as well.
     */

    @Nullable
    @Override
    @Deprecated
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Because of poor progress on RealmCursor and general lack of support. This particular feature of the ContentProvider is not supported and should nto be used :(.");
    }

    @Nullable
    @Override
    @Deprecated
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Because of poor progress on RealmCursor and general lack of support. This particular feature of the ContentProvider is not supported and should nto be used :(.");
    }

    @Override
    @Deprecated
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Because of poor progress on RealmCursor and general lack of support. This particular feature of the ContentProvider is not supported and should nto be used :(.");
    }

    @Override
    @Deprecated
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Because of poor progress on RealmCursor and general lack of support. This particular feature of the ContentProvider is not supported and should nto be used :(.");
    }

    @Override
    public boolean onCreate() {
        // Providers are created at process start, before the Application's onCreate, so this sets
        // the app-wide context early; returning true reports a successful load.
        App.setContext(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor = null;
        // Looked up on every query, because the provider itself has no injected fields.
        Database database = EntryPointAccessors.fromApplication(getContext(), ExampleContentProviderEntryPoint.class).database();
        switch (sURIMatcher.match(uri)) {
            case GROUPS_URI:
                cursor = RealmMatrixCursorFactory.createDataCursorFor(RealmMatrixCursorFactory.DATA_TYPE.GROUP, true, database);
                break;
            case AREAS_URI:
                cursor = RealmMatrixCursorFactory.createDataCursorFor(RealmMatrixCursorFactory.DATA_TYPE.FIELD, true, database);
                break;
            case DISTANCES_URI:
                cursor = RealmMatrixCursorFactory.createDataCursorFor(RealmMatrixCursorFactory.DATA_TYPE.DISTANCE, true, database);
                break;
            case POI_URI:
                cursor = RealmMatrixCursorFactory.createDataCursorFor(RealmMatrixCursorFactory.DATA_TYPE.POI, true, database);
                break;
            default:
                // Returning early keeps the null cursor away from setNotificationUri below.
                return null;
        }
        // Lets a client's cursor be told of changes that are later reported against this same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
