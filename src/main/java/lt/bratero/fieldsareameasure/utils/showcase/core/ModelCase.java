/*
 * Holds the settings for one showcase step: a target view id, text, a delay, an id string, an
 * optional drawable resource, a condition string, a shape type and flags for click pass-through
 * and dismissal. Fields start with defaults, each constructor overwrites a different subset, and
 * every setter returns the same object so calls can be chained after construction.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ModelCase {

    private int target = 0;
    private String contentText = "";
    /**
     * Kept by the no-argument constructor and by the one that takes a condition but no delay.
     */
    private int delay = 200;
    private String showCase_id = "no_id";
    /**
     * 0 means no image: getDrawable then returns null instead of looking up a resource.
     */
    private int drawableId = 0;
    /**
     * Has no initialiser: the no-argument constructor sets it to an empty string, the two
     * constructors taking a condition set it, and the light-case and drawable constructors leave
     * it null.
     */
    private String condition;
    /**
     * False unless set: the no-argument constructor and the condition-without-delay constructor
     * set it true, the seven-argument one takes it as a parameter, and the light-case and drawable
     * constructors leave it false.
     */
    private boolean dispachClick; //whether to dispatch click to the target view behind the showcase and allow user make action

    /**
     * Values meant for shapeType; setShapeType accepts any int and does not check against them.
     */
    public final static int SHAPE_CIRCLE = 1;
    public final static int SHAPE_RECTANGLE = 2;
    private int shapeType = SHAPE_CIRCLE;
    /**
     * False unless a constructor or setShowDissmiss sets it; every constructor except the one
     * taking a drawableId sets it true.
     */
    private boolean showDissmiss;

    /**
     * Starts at -1 unless setHighlightMarker is called.
     */
    private int highlightMarker = -1;


    public ModelCase() {
        condition = "";
        dispachClick = true;
        showDissmiss = true;
    }


    public ModelCase(int target, String contentText, int delay, String showCase_id) {  //light case

        this.target = target;
        this.contentText = contentText;
        this.delay = delay;
        this.showCase_id = showCase_id;
        showDissmiss = true;
    }

    /**
     * Unlike the other constructors, this one sets neither showDissmiss nor dispachClick, so both
     * stay false, and condition stays null.
     */
    public ModelCase(int target, String contentText, int delay, String showCase_id, int drawableId) {

        this.target = target;
        this.contentText = contentText;
        this.delay = delay;
        this.showCase_id = showCase_id;
        this.drawableId = drawableId;
    }

    public ModelCase(int target, String contentText, int delay, String showCase_id, int drawableId, String condition, boolean dispachClick) {

        this.target = target;
        this.contentText = contentText;
        this.delay = delay;
        this.showCase_id = showCase_id;
        this.drawableId = drawableId;
        this.condition = condition;
        this.dispachClick = dispachClick;
        showDissmiss = true;
    }

    public ModelCase(int target, String contentText, String showCase_id, String condition) {
        this.target = target;
        this.contentText = contentText;
        this.showCase_id = showCase_id;
        this.condition = condition;
        dispachClick = true;
        showDissmiss = true;
    }

    /**
     * Looks the resource up through the given context on every call rather than caching it, so a
     * valid Context must be passed whenever drawableId is non-zero.
     */
    public Drawable getDrawable(Context context) {
        if(drawableId != 0) {
            return context.getResources().getDrawable(drawableId);
        } else {
            return null;
        }
    }

    public String getCondition() {
        return condition;
    }

    public ModelCase setCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public ModelCase setDrawableId(int drawableId) {
        this.drawableId = drawableId;
        return this;
    }

    public int getTarget() {
        return target;
    }

    public ModelCase setTarget(int target) {
        this.target = target;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public ModelCase setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public ModelCase setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public String getShowCase_id() {
        return showCase_id;
    }

    public ModelCase setShowCase_id(String showCase_id) {
        this.showCase_id = showCase_id;
        return this;
    }

    public boolean isDispachClick() {
        return dispachClick;
    }

    public ModelCase setDispachClick(boolean dispachClick) {
        this.dispachClick = dispachClick;
        return this;
    }

    public int getShapeType() {
        return shapeType;
    }

    public ModelCase setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public boolean isShowDissmiss() {
        return showDissmiss;
    }

    public ModelCase setShowDissmiss(boolean showDissmiss) {
        this.showDissmiss = showDissmiss;
        return this;
    }

    public int getHighlightMarker() {
        return highlightMarker;
    }

    public ModelCase setHighlightMarker(int highlightMarker) {
        this.highlightMarker = highlightMarker;
        return this;
    }
}
