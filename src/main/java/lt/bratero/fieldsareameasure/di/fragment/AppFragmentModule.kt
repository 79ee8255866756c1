/*
 * Dagger module that supplies the map's create and edit contracts and the ruler renderer. The six
 * contract providers take no inputs and have no scope annotation, so every injection receives a
 * new contract object. RulerRenderer is the one provider here with dependencies: other modules
 * must bind the application context, UnitsRenderersFactory, PreferencesManager and Units, or the
 * Dagger graph fails to compile. The renderer it returns is passed on to MapFragmentModule's photo
 * adapter.
 */
package lt.bratero.fieldsareameasure.di.fragment

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.map.contract.DistanceCreateContract
import lt.bratero.fieldsareameasure.map.contract.DistanceEditContract
import lt.bratero.fieldsareameasure.map.contract.FieldCreateContract
import lt.bratero.fieldsareameasure.map.contract.FieldEditContract
import lt.bratero.fieldsareameasure.map.contract.POICreateContract
import lt.bratero.fieldsareameasure.map.contract.POIEditContract
import lt.bratero.fieldsareameasure.map.render.RulerRenderer

@Module
object AppFragmentModule {

    @Provides
    fun providesPOICreateContract(): POICreateContract {
        return POICreateContract()
    }

    @Provides
    fun providesFieldCreateContract(): FieldCreateContract {
        return FieldCreateContract()
    }

    @Provides
    fun providesDistanceCreateContract(): DistanceCreateContract {
        return DistanceCreateContract()
    }

    @Provides
    fun providesPOIEditContract(): POIEditContract {
        return POIEditContract()
    }

    @Provides
    fun providesFieldEditContract(): FieldEditContract {
        return FieldEditContract()
    }

    @Provides
    fun providesDistanceEditContract(): DistanceEditContract {
        return DistanceEditContract()
    }


    @Provides
    fun providesRulerRenderer(
        @ApplicationContext applicationContext: Context,
        unitsRenderersFactory: UnitsRenderersFactory,
        preferencesManager: PreferencesManager,
        units: Units
    ): RulerRenderer {
        return RulerRenderer(applicationContext, unitsRenderersFactory, preferencesManager, units)
    }
}
