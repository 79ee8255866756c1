/*
 * Dagger module that gives each injection point a new SearchRecyclerAdapter, because its provider
 * has no scope annotation.
 */
package lt.bratero.fieldsareameasure.di.fragment

import dagger.Module
import dagger.Provides
import lt.bratero.fieldsareameasure.map.adapters.SearchRecyclerAdapter

@Module
object AdaptersModule {

    @Provides
    fun provideESearchRecyclerAdapter(): SearchRecyclerAdapter {
        return SearchRecyclerAdapter()
    }
}
