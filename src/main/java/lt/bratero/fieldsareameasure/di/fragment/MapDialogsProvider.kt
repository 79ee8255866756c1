/*
 * Dagger module that builds the map screen's dialogs, each from an unqualified Context plus
 * whatever managers or formatters it needs. Because Context is requested without a qualifier, the
 * component that installs this module must bind a plain Context. No provider here is scoped, so
 * every injection gets a new dialog. Asking for CoordinatesListDialog also makes Dagger run
 * providesCoordinatesEnterDialog and resolve the DMS formatter from FormattersModule.
 */
package lt.bratero.fieldsareameasure.di.fragment

import android.content.Context
import dagger.Module
import dagger.Provides
import java.text.DecimalFormat
import javax.inject.Named
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.scan.CoordinatesScannerManager
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
import lt.bratero.fieldsareameasure.dialogs.WMSEditDialog

@Module
object MapDialogsProvider {

    fun provideOkDialog(context: Context): OkDialog {
        return OkDialog(context)
    }

    @Provides
    fun provideGPSReceiverDialog(context: Context): GPSReceiverDialog {
        return GPSReceiverDialog(context)
    }

    @Provides
    fun providesCoordinatesEnterDialog(
        context: Context,
        @Named(FormattersModule.DECIMAL_FORMATTER_LOCATION_DMS) decimalFormat: DecimalFormat
    ): CoordinatesEnterDialog {
        return CoordinatesEnterDialog(context, decimalFormat)
    }

    @Provides
    fun provideEditRadiusDialog(
        context: Context,
        units: Units,
        renderersFactory: UnitsRenderersFactory
    ): EditRadiusDialog {
        return EditRadiusDialog(context, units, renderersFactory)
    }

    @Provides
    fun provideUnitsConversionDialog(
        context: Context,
        configs: Configs
    ): UnitsConversionDialog {
        return UnitsConversionDialog(context, configs)
    }

    /**
     * The CoordinatesEnterDialog passed in comes from the unscoped provider above, so this list
     * dialog gets its own new enter dialog, not one shared with other injection points.
     */
    @Provides
    fun provideCoordinatesListDialog(
        context: Context,
        coordinatesEnterDialog: CoordinatesEnterDialog,
        scannerManager: CoordinatesScannerManager
    ): CoordinatesListDialog {
        return CoordinatesListDialog(context, coordinatesEnterDialog, scannerManager)
    }

    /**
     * WMSEditDialog receives the WMSCapabilitiesManager binding from elsewhere in the graph, next
     * to the same Context the other dialogs use.
     */
    @Provides
    fun provideWMSEditDialog(
        context: Context,
        wmsCapabilitiesManager: WMSCapabilitiesManager
    ): WMSEditDialog {
        return WMSEditDialog(context, wmsCapabilitiesManager)
    }
}
