/*
 * Builds a nine-step map tutorial as a MultiUserCaseFlow named "full_tutorial", 50 ms after the
 * call, using a Handler tied to the calling thread's Looper. Each step is a ModelMultiCase keyed
 * by a string and holds one or more ModelCase entries. All cases share the showcase id
 * "full_tutorial_part" and take their text from the activity's string resources. Steps are added
 * in a fixed order, so the flow's step list follows the order of the add calls below.
 */
package lt.bratero.fieldsareameasure.utils.showcase;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.showcase.core.ModelCase;
import lt.bratero.fieldsareameasure.utils.showcase.core.ModelMultiCase;
import lt.bratero.fieldsareameasure.utils.showcase.core.flow.FlowControllerListener;
import lt.bratero.fieldsareameasure.utils.showcase.core.flow.MultiUserCaseFlow;

public class MapUserFlowCase {

    /**
     * The delayed Runnable captures the Activity, which must still be usable 50 ms later when
     * getString runs. new Handler() with no Looper argument throws on a thread without a Looper,
     * so call this from the main thread or another Looper thread.
     */
    public void showFullTransitionFromStart(final Activity activity, final FlowControllerListener listener){
        // Builds the tutorial steps after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flow and its steps are built fresh on each call, so two calls build two
                // separate flows.
                MultiUserCaseFlow flow = new MultiUserCaseFlow("full_tutorial");
                ModelMultiCase mmc;

                View dot = new View(activity);
                FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(0,0);
                par.setMargins(-100,-100,100,100);
                dot.setLayoutParams(par);
                mmc = new ModelMultiCase("");
                mmc.add(new ModelCase().setTarget(R.id.fab_expand_menu_button).setContentText(activity.getString(R.string.tut_plus))
                        .setShowDissmiss(false).setShowCase_id("full_tutorial_part"));
                flow.add(mmc);
                // choose tool
                mmc = new ModelMultiCase("fab_expanded");
                mmc.add(new ModelCase().setTarget(R.id.floating_area).setContentText(activity.getString(R.string.tut_choose_tool)).setShowCase_id("full_tutorial_part").setShowDissmiss(false));
                flow.add(mmc);

                mmc = new ModelMultiCase("manual_measuring_started");
                // No setTarget call is made here, so this case keeps whatever target ModelCase
                // holds by default.
                mmc.add(new ModelCase().setContentText(activity.getString(R.string.tut_points_on_map)).setShowCase_id("full_tutorial_part").setDispachClick(false));
                flow.add(mmc);

                mmc = new ModelMultiCase("manual_measuring_reached_3pts");
                mmc.add(new ModelCase().setContentText(activity.getString(R.string.tut_map_pointbtn)).setShowCase_id("full_tutorial_part").setShowDissmiss(false).setHighlightMarker(1));
                flow.add(mmc);

                mmc = new ModelMultiCase("manual_measuring_marker_selected");
                mmc.add(new ModelCase().setContentText(activity.getString(R.string.tut_map_cursorbtn)).setShowCase_id("full_tutorial_part").setHighlightMarker(1).setShowDissmiss(false));
                flow.add(mmc);

                mmc = new ModelMultiCase("manual_measuring_marker_finish_draging");
                mmc.add(new ModelCase().setTarget(R.id.bar_save).setContentText(activity.getString(R.string.tut_save_btn_on_map)).setShowCase_id("full_tutorial_part").setShowDissmiss(false));
                flow.add(mmc);

                mmc = new ModelMultiCase("save_window_opened");
                // This condition repeats the step key, but the next step's condition "map_opened"
                // differs from its key "measure_saved".
                mmc.add(new ModelCase().setTarget(R.id.bar_save).setDispachClick(false).setContentText(activity.getString(R.string.tut_save_form_savebtn)).setShowCase_id("full_tutorial_part").setCondition("save_window_opened"));
                flow.add(mmc);

                mmc = new ModelMultiCase("measure_saved");
                mmc.add(new ModelCase().setContentText(activity.getString(R.string.tut_map_select_field)).setShowCase_id("full_tutorial_part").setCondition("map_opened").setDispachClick(false));
                flow.add(mmc);

                mmc = new ModelMultiCase("saved_measure_selected");
                // This step is the only one with several cases: seven, starting with the measure
                // card, whose shape type is set to 2.
                mmc.add(new ModelCase().setTarget(R.id.measureCard).setContentText(activity.getString(R.string.tut_map_field_info)).setShowCase_id("full_tutorial_part").setDispachClick(false).setShapeType(2));
                // Only this case is wrapped. If building it throws, the stack trace is printed,
                // the case is left out and the rest are still added, leaving six cases instead of
                // seven.
                try {
                    mmc.add(new ModelCase().setTarget(android.R.id.home).setDispachClick(false).setContentText(activity.getString(R.string.tut_map_hamburger)).setShowCase_id("full_tutorial_part"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mmc.add(new ModelCase().setTarget(R.id.bar_distance).setDispachClick(false).setContentText(activity.getString(R.string.tut_map_editbtn)).setShowCase_id("full_tutorial_part"));
                mmc.add(new ModelCase().setTarget(R.id.bar_area).setDispachClick(false).setContentText(activity.getString(R.string.tut_map_sharebtn)).setShowCase_id("full_tutorial_part"));
                mmc.add(new ModelCase().setTarget(R.id.bar_save).setDispachClick(false).setContentText(activity.getString(R.string.tut_map_deletebtn)).setShowCase_id("full_tutorial_part"));
                mmc.add(new ModelCase().setTarget(R.id.bar_layers).setDispachClick(false).setContentText(activity.getString(R.string.tut_map_layerbtn)).setShowCase_id("full_tutorial_part"));

                mmc.add(new ModelCase().setTarget(R.id.mapZoomButton).setContentText(activity.getString(R.string.tut_map_focusbtn)).setDispachClick(false).setShowCase_id("full_tutorial_part"));
                // Last add: the flow now holds nine steps, from the expand-menu step through this
                // one.
                flow.add(mmc);
            }
        },50);
    }

}
