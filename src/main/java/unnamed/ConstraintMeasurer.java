/*
 * Measures the Android View behind each constraint widget and reports the result into a
 * MeasureRequest. measure builds width and height MeasureSpecs from each axis's behaviour and the
 * parent specs in widthSpec and heightSpec. It reuses the widget's current size when its stored
 * specs still fit. Otherwise it measures the View, applies the min/max limits and the dimension
 * ratio, and writes size, baseline and a re-solve flag. The specs it stores on the widget, with
 * the cleared measureRequested, feed the next reuse check through matchesMeasureSpec. measure
 * reads the padding and spec fields, so they need to be set before it runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer implements Measurer {
    public int availableHeight;
    /**
     * Its n flags decide whether cached sizes may be reused (bit 256) and whether the dimension
     * ratio is skipped (bit 1).
     */
    public final ConstraintLayout constraintLayout;
    /**
     * Only updateHierarchy reads this layout's children and its helper list b.
     */
    public final ConstraintLayout measuredLayout;
    /**
     * Vertical child specs use paddingX plus paddingY as padding; horizontal ones use widthPadding
     * alone.
     */
    public int paddingX;
    public int paddingY;
    public int widthPadding;
    /**
     * Parent MeasureSpecs from which the child specs in behaviour cases 1 to 3 are derived.
     */
    public int widthSpec;
    public int heightSpec;

    public ConstraintMeasurer(ConstraintLayout layout, ConstraintLayout layout2) {
        this.constraintLayout = layout;
        this.measuredLayout = layout2;
    }

    // An exact spec still matches an earlier AT_MOST/UNSPECIFIED spec when it asks for the size already measured.
    public static boolean matchesMeasureSpec(int currentSpec, int requestedSpec, int size) {
        // Identical specs always match, whatever the size.
        if (currentSpec == requestedSpec) {
            return true;
        }
        // Despite the names, requestedMode is the mode of the stored spec, while specMode and
        // requestedSize come from the newly built spec.
        var requestedMode = View.MeasureSpec.getMode(currentSpec);
        var specMode = View.MeasureSpec.getMode(requestedSpec);
        var requestedSize = View.MeasureSpec.getSize(requestedSpec);
        // 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED.
        // Example: stored AT_MOST 500 and new EXACTLY 200 with size 200 gives true; with size 180
        // it gives false.
        if (specMode == 1073741824
                && (requestedMode == Integer.MIN_VALUE || requestedMode == 0)
                && size == requestedSize) {
            return true;
        }
        return false;
    }

    @Override
    public final void updateHierarchy() {
        int childCount = measuredLayout.getChildCount();

        for(int i = 0; i < childCount; i++) {
            measuredLayout.getChildAt(i);
        }

        ArrayList<ConstraintHelper> helpers = measuredLayout.b;
        int helperCount = helpers.size();

        if (helperCount > 0) {

            for (int i = 0; i < helperCount; i++) {
                ConstraintHelper helper = helpers.get(i);
                helper.getClass();
            }
        }
    }

    @Override
    public final void measure(ConstraintWidget constraintWidget, MeasureRequest mr) {
        // A null widget, a widget without a parent or a widget without a companion View leaves mr
        // untouched.
        if (constraintWidget != null) {
            ConstraintAnchor constraintAnchor = constraintWidget.rightAnchor;
            ConstraintAnchor constraintAnchor2 = constraintWidget.leftAnchor;
            // Visibility 8 is View.GONE, so a gone widget reports zero width, height and baseline
            // without its View being measured.
            if (constraintWidget.visibility == 8) {
                mr.measuredWidth = 0;
                mr.measuredHeight = 0;
                mr.measuredBaseline = 0;
                return;
            }
            if (constraintWidget.parent != null) {
                int horizontalBehaviour = mr.horizontalBehaviour;
                int verticalBehaviour = mr.verticalBehaviour;
                int horizontalDimension = mr.horizontalDimension;
                int verticalDimension = mr.verticalDimension;
                int heightPadding = this.paddingX + paddingY;
                int widthPadding = this.widthPadding;
                View view = (View) constraintWidget.companionWidget;
                // Case 0 gives an EXACTLY spec of the requested dimension. Case 1 gives a
                // wrap-content (-2) child spec of the parent width. Case 2 gives the same wrap
                // spec unless the current width may be kept. Case 3 gives a match-parent (-1) spec
                // less both horizontal margins. Any other case gives 0.
                int horizontalCase = DataTypeMapper.ordinal(horizontalBehaviour);
                int horizontalSpec;
                if (horizontalCase != 0) {
                    if (horizontalCase != 1) {
                        if (horizontalCase != 2) {
                            if (horizontalCase != 3) {
                                horizontalSpec = 0;
                            } else {
                                int parentWidthSpec = this.widthSpec;
                                int margin;
                                if (constraintAnchor2 != null) {
                                    margin = constraintAnchor2.margin;
                                } else {
                                    margin = 0;
                                }
                                // Margins count as extra padding: widthPadding 16 with left and
                                // right margins of 8 passes 32 to getChildMeasureSpec.
                                horizontalSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec,
                                        widthPadding + (constraintAnchor != null ? margin + constraintAnchor.margin : margin), -1);
                            }
                        } else {
                            horizontalSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
                            boolean wrapsWidth = constraintWidget.matchConstraintDefaultWidth == 1;
                            int strategy = mr.measureStrategy;
                            // Under strategies 1 and 2 the widget's current width is forced as
                            // EXACTLY. This happens always for strategy 2, when the default width
                            // is not 1, when it is 1 and the View's measured height equals the
                            // widget height, or when the widget is resolved horizontally.
                            if (strategy == 1 || strategy == 2) {
                                boolean heightStable = view.getMeasuredHeight() == constraintWidget.getHeight();
                                if (mr.measureStrategy == 2
                                        || !wrapsWidth
                                        || wrapsWidth && heightStable
                                        || constraintWidget.isResolvedHorizontally()) {
                                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(constraintWidget.getWidth(), 1073741824);
                                }
                            }
                        }
                    } else {
                        horizontalSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
                    }
                } else {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                }
                // The vertical cases mirror the horizontal ones, using heightSpec, the vertical
                // padding and the top and bottom margins.
                int verticalCase = DataTypeMapper.ordinal(verticalBehaviour);
                int verticalSpec;
                if (verticalCase != 0) {
                    if (verticalCase != 1) {
                        if (verticalCase != 2) {
                            if (verticalCase != 3) {
                                verticalSpec = 0;
                            } else {
                                int parentHeightSpec = this.heightSpec;
                                int margin;
                                if (constraintAnchor2 != null) {
                                    margin = constraintWidget.topAnchor.margin;
                                } else {
                                    margin = 0;
                                }
                                verticalSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, heightPadding + (constraintAnchor != null ?
                                        margin + constraintWidget.bottomAnchor.margin : margin), -1);
                            }
                        } else {
                            verticalSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
                            boolean wrapsHeight = constraintWidget.matchConstraintDefaultHeight == 1;
                            int strategy = mr.measureStrategy;
                            // Same rule as the horizontal one, with width and height swapped.
                            if (strategy == 1 || strategy == 2) {
                                boolean widthStable = view.getMeasuredWidth() == constraintWidget.getWidth();
                                if (mr.measureStrategy == 2
                                        || !wrapsHeight
                                        || wrapsHeight && widthStable
                                        || constraintWidget.isResolvedVertically()) {
                                    verticalSpec = View.MeasureSpec.makeMeasureSpec(constraintWidget.getHeight(), 1073741824);
                                }
                            }
                        }
                    } else {
                        verticalSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
                    }
                } else {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
                }
                ConstraintWidget parent = constraintWidget.parent;
                ConstraintLayout constraintLayout = this.constraintLayout;
                // Reuse the previous measurement when the specs still fit it
                if (parent != null && EventHub.hasFlag(constraintLayout.n, 256) && view.getMeasuredWidth() == constraintWidget.getWidth()
                        && view.getMeasuredWidth() < parent.getWidth() && view.getMeasuredHeight() == constraintWidget.getHeight()
                        && view.getMeasuredHeight() < parent.getHeight() && view.getBaseline() == constraintWidget.baselineDistance
                        && !constraintWidget.isMeasureRequested()
                        && matchesMeasureSpec(constraintWidget.lastHorizontalSpec, horizontalSpec, constraintWidget.getWidth())
                        && matchesMeasureSpec(constraintWidget.lastVerticalSpec, verticalSpec, constraintWidget.getHeight())) {
                    mr.measuredWidth = constraintWidget.getWidth();
                    mr.measuredHeight = constraintWidget.getHeight();
                    mr.measuredBaseline = constraintWidget.baselineDistance;
                    return;
                }
                // Behaviour 3 uses the ratio only when dimensionRatio is positive; behaviours 1
                // and 4 mark the other axis as the side the ratio is computed from.
                boolean horizontalMatchConstraint = horizontalBehaviour == 3;
                boolean verticalMatchConstraint = verticalBehaviour == 3;
                boolean verticalFixedOrWrap = verticalBehaviour == 4 || verticalBehaviour == 1;
                boolean horizontalFixedOrWrap = horizontalBehaviour == 4 || horizontalBehaviour == 1;
                boolean horizontalUsesRatio = horizontalMatchConstraint && constraintWidget.dimensionRatio > 0.0F;
                boolean verticalUsesRatio = verticalMatchConstraint && constraintWidget.dimensionRatio > 0.0F;
                if (view != null) {
                    LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                    int strategy = mr.measureStrategy;
                    int baseline;
                    int height;
                    int width;
                    // Outside strategies 1 and 2, a widget with behaviour 3 and default 0 on both
                    // axes is not measured, and it reports size and baseline as 0.
                    if (strategy != 1 && strategy != 2 && horizontalMatchConstraint && constraintWidget.matchConstraintDefaultWidth == 0
                            && verticalMatchConstraint && constraintWidget.matchConstraintDefaultHeight == 0) {
                        baseline = 0;
                        height = 0;
                        width = 0;
                    } else {
                        // Virtual layouts measure through measureLayout with the pass widget; all
                        // other Views get a plain View.measure.
                        if (view instanceof VirtualLayoutView && constraintWidget instanceof ConstraintLayoutPass) {
                            ConstraintLayoutPass pass = (ConstraintLayoutPass) constraintWidget;
                            ((VirtualLayoutView) view).measureLayout(pass, horizontalSpec, verticalSpec);
                        } else {
                            view.measure(horizontalSpec, verticalSpec);
                        }
                        // Storing the specs and clearing measureRequested is what lets a later
                        // reuse check skip this View.
                        constraintWidget.lastHorizontalSpec = horizontalSpec;
                        constraintWidget.lastVerticalSpec = verticalSpec;
                        constraintWidget.measureRequested = false;
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();
                        baseline = view.getBaseline();
                        int minWidth = constraintWidget.minWidth;
                        // Limits apply only when positive, and max is applied after min, so max
                        // wins: minWidth 50, maxWidth 40 and measured 30 give 50, then 40.
                        if (minWidth > 0) {
                            width = Math.max(minWidth, measuredWidth);
                        } else {
                            width = measuredWidth;
                        }
                        int maxWidth = constraintWidget.maxWidth;
                        if (maxWidth > 0) {
                            width = Math.min(maxWidth, width);
                        }
                        int minHeight = constraintWidget.minHeight;
                        if (minHeight > 0) {
                            height = Math.max(minHeight, measuredHeight);
                        } else {
                            height = measuredHeight;
                        }
                        int maxHeight = constraintWidget.maxHeight;
                        if (maxHeight > 0) {
                            height = Math.min(maxHeight, height);
                        }
                        // Unless flag 1 is set, one side follows the ratio. Height 100 with ratio
                        // 1.5 gives width (int)(150 + 0.5) = 150. Width 150 gives height (int)(100
                        // + 0.5) = 100.
                        if (!EventHub.hasFlag(constraintLayout.n, 1)) {
                            if (horizontalUsesRatio && verticalFixedOrWrap) {
                                width = (int) (height * constraintWidget.dimensionRatio + 0.5F);
                            } else if (verticalUsesRatio && horizontalFixedOrWrap) {
                                height = (int) (width / constraintWidget.dimensionRatio + 0.5F);
                            }
                        }
                        // Measure again with exact specs when limits or the ratio changed the size
                        if (measuredWidth != width || measuredHeight != height) {
                            // Only a changed axis gets an EXACTLY spec; the other keeps its
                            // earlier spec, and the reported size is whatever the View measures in
                            // this second pass.
                            if (measuredWidth != width) {
                                horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                            }
                            if (measuredHeight != height) {
                                verticalSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                            }
                            view.measure(horizontalSpec, verticalSpec);
                            constraintWidget.lastHorizontalSpec = horizontalSpec;
                            constraintWidget.lastVerticalSpec = verticalSpec;
                            constraintWidget.measureRequested = false;
                            width = view.getMeasuredWidth();
                            height = view.getMeasuredHeight();
                            baseline = view.getBaseline();
                        }
                    }
                    // A baseline of -1 means none, yet layoutParams.needsBaseline marks a baseline
                    // as present anyway.
                    boolean hasBaseline = baseline != -1;
                    // Another solver pass is needed when the final size differs from the requested
                    // dimensions, for example requested 100 and measured 120.
                    mr.measuredNeedsSolverPass = width != mr.horizontalDimension || height != mr.verticalDimension;
                    if (layoutParams.needsBaseline) {
                        hasBaseline = true;
                    }
                    // A changed real baseline also needs another pass; a forced baseline that is
                    // still -1 does not.
                    if (hasBaseline && baseline != -1 && constraintWidget.baselineDistance != baseline) {
                        mr.measuredNeedsSolverPass = true;
                    }
                    mr.measuredWidth = width;
                    mr.measuredHeight = height;
                    mr.measuredHasBaseline = hasBaseline;
                    mr.measuredBaseline = baseline;
                    return;
                }
            }
        }
    }
}
