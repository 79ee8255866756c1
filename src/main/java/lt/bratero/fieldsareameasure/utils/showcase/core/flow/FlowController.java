/*
 * Steps through a UserCaseFlow one case at a time, showing each case as a MaterialShowcaseView
 * overlay on the given activity. The start methods show the first case at once and pull the
 * following case into next. After that, each onStateChanged call whose condition equals next's
 * condition shows that case and fetches the one after it. The iterator, current and next are
 * shared by these methods, so a flow must be set before reset or start builds the iterator.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core.flow;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.showcase.core.ModelCase;
import lt.bratero.fieldsareameasure.utils.showcase.core.PrefsManager;
import lt.bratero.fieldsareameasure.utils.showcase.core.StateChangeObserver;

import uk.co.deanwild.materialshowcaseview.CircleShape;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.RectangleShape;
import uk.co.deanwild.materialshowcaseview.Shape;
import uk.co.deanwild.materialshowcaseview.ViewTarget;

/**
 * FlowController will work on a {@link UserCaseFlow}
 */
public class FlowController implements StateChangeObserver.OnStateChangedListener {
    /**
     * Position within userFlow. It is null until reset or start builds it, and
     * startFlowIfNotShownBefore clears it.
     */
    Iterator<ModelCase> mIterator;
    UserCaseFlow userFlow = null;
    ModelCase current = null;
    /**
     * Case waiting for its condition. It is null before start and once the flow has no further
     * case, which makes onStateChanged ignore every condition.
     */
    ModelCase next = null;

    /**
     * Shows the pending case, then loads the one after it. If next is null it shows nothing but
     * still pulls an item, so a direct call can prime next. It uses mIterator with no null check,
     * so reset or start must have run first.
     */
    public void conditionWasMet(Activity activity) {
        if (next != null) {
            current = next;
            Log.d("CURRENT", String.valueOf(next.getCondition()));
            showCase(current, activity);
            next = null;
            Log.d("CURRENT_VALD", String.valueOf(current.getCondition()));
        }
        if (mIterator.hasNext()) {
            next = mIterator.next();
            Log.d("NEXT", String.valueOf(next.getCondition()));
        }
    }

    @Override
    public void onStateChanged(String condition, Activity activity) {
        if (next != null) {
            if (condition.equals(next.getCondition())) {
                conditionWasMet(activity);
            }
        }
    }

    public void reset() {
        mIterator = userFlow.iterator();
    }

    public void setUserFlow(UserCaseFlow userFlow) {
        this.userFlow = userFlow;
    }

    public void showCase(ModelCase mc, Activity activity) {

        View view;
        // A target of 0 means no view id. A nonzero id that is absent from the activity gives
        // null, and the case is skipped without an overlay.
        if (mc.getTarget() != 0) {
            view = activity.findViewById(mc.getTarget());
        } else {
            // No target: use an empty off-screen view
            view = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            params.setMargins(-100, -100, 100, 100);
            view.setLayoutParams(params);
        }

        if (view != null) {
            Shape shape;

            // Only the two ModelCase shape constants are accepted; any other value throws before
            // anything is shown.
            switch (mc.getShapeType()) {
                case ModelCase.SHAPE_CIRCLE:
                    shape = new CircleShape(new ViewTarget(view).getBounds());
                    break;
                case ModelCase.SHAPE_RECTANGLE:
                    shape = new RectangleShape(new ViewTarget(view).getBounds());
                    break;
                default:
                    throw new IllegalArgumentException("Show case shape type is unknown (this should be either ModelCase.SHAPE_CIRCLE or ModelCase.SHAPE_RECTANGLE)");
            }

            new MaterialShowcaseView.Builder(activity)
                    .setTarget(view)
                    .setDismissText(activity.getString(R.string.ok).toUpperCase())
                    .setContentText(mc.getContentText())
                    .setShape(shape)
                    .setDismissTextBackground(R.drawable.button_gold)
                    .setDelay(mc.getDelay())
                    .setMaskColour(activity.getResources().getColor(R.color.semi_transparent_black))
                    .setIllustration(mc.getDrawable(activity))
                    .setPerformViewClickOnTouch(mc.isDispachClick())
                    .setShouldShowDissmiss(mc.isShowDissmiss())
                    .build()
                    .show(activity);
        }
    }

    public void start(Activity activity) {
        next = null;
        if (mIterator == null || !mIterator.hasNext()) {
            //If we do not have flow or the flow is finished - restart the flow.
            reset();
        }

        // An empty flow shows nothing and leaves next null, so later state changes have no effect.
        if (mIterator.hasNext()) {
            current = mIterator.next();
            showCase(current, activity);
            Log.d("CURRENT", String.valueOf(current.getCondition()));
            // With a one-case flow, next stays null and the flow ends after the first overlay.
            if (mIterator.hasNext()) {
                next = mIterator.next();
                Log.d("NEXT", String.valueOf(next.getCondition()));
            }
        }
    }

    /**
     * This will launch the flow by ID if flow with this ID have not ran before.
     */
    public void startFlowIfNotShownBefore(Activity activity, UserCaseFlow userFlow) {
        // Clearing the iterator makes start rebuild it from the new flow rather than continue the
        // old one.
        mIterator = null;
        next = null;
        PrefsManager prefsManager = new PrefsManager(activity, userFlow.mId);
        // The PrefsManager keyed by the flow id decides whether to skip. On skip, next is already
        // null, so state changes do nothing.
        if (prefsManager.hasFired()) {
            return;
        }
        setUserFlow(userFlow);
        start(activity);
    }
}
