/*
 * Fills a measurement info card from a measurement model and can later take the card down. The
 * constructor finds the card's child views, then sets the name, group and id, and picks which
 * value rows to fill from the model's type code. The group label, the id label and a separator dot
 * depend on each other's visibility, so showDot runs again after each of them changes. remove
 * passes the card to Animations.topUp and then detaches it from its FrameLayout parent.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.measurement_import.ShapeImportUtils;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.Utils;

public class MeasureInfoCard {

    private TextView measureName;
    private TextView unit1Label;
    private TextView unit1Value;
    private RelativeLayout areaInfo;
    private TextView areaValue;
    private TextView measureGroup;
    private TextView measureId;
    private TextView dot;

    private Context ctx;
    private View view;

    public MeasureInfoCard(Context context, View view, final MeasurementModelInterface mmi) {
        this.ctx = context;
        this.view = view;
        // init must run before any setter, because every setter uses the view fields that init
        // looks up.
        init();

        setMeasureName(mmi.getNameString());
        setMeasureGroup(mmi);
        setMeasureId(mmi.getUniqueMeasureIdString());
        // 1 = distance line, 2 = field, 4 = point of interest
        if (mmi.getType() == 1) {
            setDistance(mmi.getHelper().getDistance());
        } else if (mmi.getType() == 2) {
            setPerimeter(mmi.getHelper().getPerimeter());
            setArea(mmi.getHelper().getArea());
        } else if (mmi.getType() == 4) {
            // For points of interest, the first row's label holds both coordinates and
            // description, and its value cell is cleared.
            String coordinateText = "";
            String descriptionText = "";

            List<LatLngInterface> latLngList = ShapeImportUtils.INSTANCE.getLatLngInterfaceList(mmi.getCoordinateList());

            // Only the first coordinate is shown. An empty list leaves coordinateText empty, so
            // the coordinates prefix is skipped as well.
            if (!latLngList.isEmpty()){
                coordinateText = "(" +  Utils.upToDecimalPoints(latLngList.get(0).getLatitude(), 8) + ", " +
                        Utils.upToDecimalPoints(latLngList.get(0).getLongitude(), 8) + ")";
            }

            coordinateText = TextUtils.isEmpty(coordinateText)? "" : context.getString(R.string.coordinates_colon) + " " + coordinateText;
            // The description is prefixed with a newline, so with no coordinates the label text
            // starts with that newline.
            descriptionText = TextUtils.isEmpty(mmi.getDescriptionString())? "" : "\n" + context.getString(R.string.description) + ": " + mmi.getDescriptionString();

            unit1Label.setText(coordinateText + descriptionText);
            unit1Value.setText("");
        }

    }

    /**
     * Every lookup is a cast on a child of the given view, so the layout must contain all of these
     * ids with matching widget types.
     */
    private void init() {
        measureName = (TextView) view.findViewById(R.id.measure_name);
        unit1Label = (TextView) view.findViewById(R.id.unit1_label);
        unit1Value = (TextView) view.findViewById(R.id.unit1_value);
        areaInfo = (RelativeLayout) view.findViewById(R.id.unit2_info);
        areaValue = (TextView) view.findViewById(R.id.unit2_value);
        measureGroup = (TextView) view.findViewById(R.id.measure_group);
        measureId = (TextView) view.findViewById(R.id.measure_id);
        dot = (TextView) view.findViewById(R.id.dot);
    }

    /**
     * isShown also needs every ancestor to be visible, so the dot stays hidden while the card
     * itself is hidden.
     */
    private void showDot() {
        if (measureGroup.isShown() && measureId.isShown()) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
    }


    /**
     * findViewById also matches the view itself, so this finds the card when the given view is the
     * card. The inner lookup returns the same view, and the parent must be a FrameLayout for the
     * cast.
     */
    public void remove() {
        View measureInfoASC = view.findViewById(R.id.measureCard);
        if (measureInfoASC != null) {
            Animations.topUp(ctx, measureInfoASC.findViewById(R.id.measureCard));
            FrameLayout parent = (FrameLayout) measureInfoASC.getParent();
            parent.removeView(measureInfoASC);
        }
    }

    /**
     * The area row is made visible only here, so for non-field types it keeps its layout
     * visibility.
     */
    public void setArea(UnitVariable area) {
        String sVal = area.getRoundedValue() + " " + area.getUnit().getName();
        areaInfo.setVisibility(View.VISIBLE);
        areaValue.setText(sVal);
    }

    public void setDistance(UnitVariable distance) {
        String sVal = distance.getRoundedValue() + " " + distance.getUnit().getName();
        unit1Label.setText(ctx.getString(R.string.distance_colon));
        unit1Value.setText(sVal);
    }

    public void setMeasureGroup(final MeasurementModelInterface model) {
        if (model.getGroupModel() != null) {
            // The text is set from the view's message queue, after the showDot call below has run.
            // The posted runnable therefore calls showDot again once the group is visible.
            measureGroup.post(new Runnable() {
                @Override
                public void run() {
                    measureGroup.setVisibility(View.VISIBLE);
                    measureGroup.setText(model.getGroupModel().getName());
                    showDot();
                }
            });
        } else {
            measureGroup.setVisibility(View.GONE);
        }
        showDot();
    }

    public void setMeasureId(String id) {
        // An empty id leaves the id label's visibility unchanged rather than hiding it.
        if (!Utils.isEmpty(id)) {
            measureId.setVisibility(View.VISIBLE);
            measureId.setText(id);
        }
        showDot();
    }

    public void setMeasureName(String name) {
        measureName.setText(name);
    }

    /**
     * Perimeter uses the same first row as distance, and the area goes in the second row.
     */
    public void setPerimeter(UnitVariable perimeter) {
        unit1Label.setText(ctx.getString(R.string.perimeter_colon));
        String sVal = perimeter.getRoundedValue() + " " + perimeter.getUnit().getName();
        unit1Value.setText(sVal);
    }
}
