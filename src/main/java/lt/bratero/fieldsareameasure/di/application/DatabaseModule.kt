/*
 * Provides the app's single Database and builds the Realm-backed RlDbProviderLive on top of it.
 * Two helpers that depend on that provider are also provided. Every provider here is @Singleton,
 * so each component gets one Database, and the merge/split manager and the photo remover share the
 * same RlDbProviderLive. The provider, in turn, is built from the database, preferences, the
 * synchronizer and the POI bitmap provider.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover

@Module
object DatabaseModule {


    /**
     * Wraps the synchronization library's database, so the app database and synchronization use
     * the same SynchronizationDatabase instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context, synchronizationDatabase: SynchronizationDatabase): Database {
        return Database(context, synchronizationDatabase)
    }


    /**
     * Despite the method's name, this returns the shared RlDbProviderLive. Every consumer of that
     * type gets this one instance.
     */
    @Provides
    @Singleton
    fun provideAppLocationProvider(
            database: Database,
            mPreferencesManager: PreferencesManager,
            famSynchronizer: FamSynchronizer,
            mBitmapProvider: PoiMapModel.BitmapProvider
    ): RlDbProviderLive {
        return RlDbProviderLive(database, mPreferencesManager, famSynchronizer, mBitmapProvider)
    }

    @Provides
    @Singleton
    fun providesFieldMergeSplitManager(
            rlDbProviderLive: RlDbProviderLive
    ): FieldMergeSplitManager {
        return FieldMergeSplitManager(rlDbProviderLive)
    }

    /**
     * Gets the application Context rather than an activity, so the singleton does not hold on to
     * an activity.
     */
    @Provides
    @Singleton
    fun provideUnusedPhotoRemover(
            @ApplicationContext context: Context,
            rlDbProviderLive: RlDbProviderLive
    ): UnusedPhotoRemover {

        return UnusedPhotoRemover(context, rlDbProviderLive)
    }

}
