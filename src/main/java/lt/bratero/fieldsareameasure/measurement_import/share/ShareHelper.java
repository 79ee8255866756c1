/*
 * Two static methods that accept a list of measurement models, one of them also receiving the
 * calling activity; neither keeps state nor returns a value.
 */
package lt.bratero.fieldsareameasure.measurement_import.share;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;

public class ShareHelper {

    public static void startUploading(List<MeasurementModelInterface> models) {
    }

    public static void sendLinkToMap(AppCompatActivity activity, List<MeasurementModelInterface> models) {
    }
}
