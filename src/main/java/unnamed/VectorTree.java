/*
 * Holds the node tree, viewport size and alpha of a vector drawable and draws it onto an Android
 * Canvas. drawChildren walks groups recursively and combines each group's local transform with its
 * parent's matrix. For each path it builds a Path from the path's nodes and maps it through the
 * group matrix scaled from viewport to pixels. It then clips for clip paths, or trims, fills and
 * strokes full paths. The scratch Paths, finalMatrix, PathMeasure and Paints are shared by every
 * path, so each path's drawing overwrites the state left by the one before.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

/**
 * A tree structure that models a Vector drawable.
 */
public final class VectorTree {
    /** The base width of the drawable. */
    public float baseWidth;

    /** The base height of the drawable. */
    public float baseHeight;

    /** The viewport width used to scale the width of the vector. */
    public float viewportWidth;

    /** The viewport height used to scale the height of the vector. */
    public float viewportHeight;

    /** The 0–255 alpha modulation. */
    public int rootAlpha;

    /**
     * target is the parent's accumulated matrix, and w and h are the output size in pixels.
     */
    public final void drawChildren(VGroup root, Matrix target,
        Canvas canvas, int w, int h) {

        Matrix groupMatrix = root.localMatrix;
        ArrayList children = root.children;
        // The group's stored matrix is rebuilt on every draw: first the parent matrix, then the
        // group's own transform applied before it.
        groupMatrix.set(target);
        // This is the same object as groupMatrix, so the preConcat also changes the matrix handed
        // down to child groups.
        final Matrix nodeMatrix = root.localMatrix;
        nodeMatrix.preConcat(root.localTransform);

        canvas.save();
        for (int i = 0; i < children.size(); i++) {
            VNode child = (VNode) children.get(i);
            if (child instanceof VGroup) {
                drawChildren(((VGroup) child), nodeMatrix, canvas, w, h);
            } else if (child instanceof VPath) {
                VPath path = (VPath) child;

                // These scales convert viewport units to pixels; for example, w 48 with
                // viewportWidth 24 gives 2. A viewport of 0 makes the scale infinite.
                final float viewportScaleX = w / this.viewportWidth;
                final float viewportScaleY = h / this.viewportHeight;
                // Stroke width follows the smaller axis scale, so non-uniform scaling never widens
                // strokes beyond it.
                final float minScale = Math.min(viewportScaleX, viewportScaleY);

                Matrix finalMatrix = this.finalMatrix;
                finalMatrix.set(nodeMatrix);
                // The viewport scale is applied after the group transforms, so finalMatrix maps
                // path coordinates straight to canvas pixels.
                finalMatrix.postScale(viewportScaleX, viewportScaleY);

                // Calculate transformed unit vectors
                final float[] unitVectors = new float[]{0, 1, 1, 0};
                // Maps the vectors (0,1) and (1,0) through the group matrix alone, without the
                // viewport scale; mapVectors ignores translation.
                nodeMatrix.mapVectors(unitVectors);
                float scaleX = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaleY = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                // This is the determinant of the group matrix. For example, a uniform scale of 2
                // maps the vectors to (0,2) and (2,0), giving cross 0*0 - 2*2 = -4, maxScale 2 and
                // scaleFactor 4 / 2 = 2.
                final float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float maxScale = Math.max(scaleX, scaleY);


                float scaleFactor = 0;
                if (maxScale > 0) {
                    scaleFactor = Math.abs(crossProduct) / maxScale;
                }
                // A degenerate matrix, such as a scale of 0 on one axis, gives scaleFactor 0, and
                // the path is skipped entirely, clip paths included.
                if (scaleFactor != 0) {
                    Path renderPath = fillPath;
                    renderPath.reset();
                    final PathNode[] nodes = path.nodes;
                    // With null nodes fillPath stays empty, so such a clip path clips away
                    // everything drawn after it in this group.
                    if (nodes != null) {
                        ListState.toPath(nodes, renderPath);
                    }

                    // fillPath holds the untransformed geometry and strokePath the transformed
                    // copy used for drawing. Both are reset because they are reused for every
                    // path.
                    final Path pathToRender = strokePath;
                    pathToRender.reset();

                    if (path instanceof VClipPath) {
                        // fillType 0 selects WINDING; any other value selects EVEN_ODD.
                        pathToRender.setFillType(path.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        pathToRender.addPath(renderPath, finalMatrix);
                        canvas.clipPath(pathToRender);
                    } else {
                        VFullPath fullPath = ((VFullPath) path);
                        if (fullPath.trimStart != 0.0f || fullPath.trimEnd != 1.0f) {
                            // Draw the trimmed path
                            float start = (fullPath.trimStart + fullPath.trimOffset) % 1.0f;
                            // The offset shifts both ends and % 1 wraps them. For example,
                            // trimStart 0.5, trimEnd 0.9 and offset 0.3 give start 0.8 and end
                            // 0.2. A trimEnd of exactly 1 with offset 0 wraps to end 0.
                            float end = (fullPath.trimEnd + fullPath.trimOffset) % 1.0f;

                            // Created on the first trim and reused afterwards.
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            pathMeasure.setPath(renderPath, false);

                            // getLength and getSegment work on the measure's current contour,
                            // which after setPath is the first contour of renderPath.
                            float len = pathMeasure.getLength();
                            start = start * len;
                            end = end * len;
                            renderPath.reset();
                            // When the wrapped start lies past the end, two segments are appended:
                            // from start to the end of the path, then from the path's start to
                            // end.
                            if (start > end) {
                                pathMeasure.getSegment(start, len, renderPath, true);
                                pathMeasure.getSegment(0f, end, renderPath, true);
                            } else {
                                pathMeasure.getSegment(start, end, renderPath, true);
                            }
                            renderPath.rLineTo(0, 0);
                        }
                        // The geometry is transformed while it is copied into strokePath, so fill
                        // and stroke both draw in canvas pixels.
                        pathToRender.addPath(renderPath, finalMatrix);
                        FillStyle fillColor = fullPath.fill;
                        // Fill is drawn only with a shader or a nonzero color int; a color of 0
                        // with no shader skips the fill.
                        if (((Shader) fillColor.shader) != null || fillColor.color != 0) {
                            if (fillPaint == null) {
                                // Created once with anti-aliasing and FILL style, then kept for
                                // later paths and draws.
                                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                fillPaint.setStyle(Paint.Style.FILL);
                            }
                            final Paint finalFillPaint = fillPaint;
                            final Shader fillShader = (Shader) fillColor.shader;

                            if (fillShader != null) {
                                // The shader follows the path's transform. A fillAlpha of 0.5
                                // gives round(127.5) = 128.
                                fillShader.setLocalMatrix(finalMatrix);
                                finalFillPaint.setShader(fillShader);
                                finalFillPaint.setAlpha(Math.round(fullPath.fillAlpha * 255f));
                            } else {
                                finalFillPaint.setShader(null);
                                finalFillPaint.setAlpha(255);
                                final PorterDuff.Mode defaultMode = VectorDefaults.defaultMode;
                                // Without a shader, the color's own alpha is scaled by fillAlpha
                                // and recombined with its RGB bits. For example, 0x80FF0000 with
                                // fillAlpha 0.5 gives (int)(128 * 0.5) = 64, so 0x40FF0000.
                                finalFillPaint.setColor(
                                    (fillColor.color & 0xffffff) |
                                        ((int) (Color.alpha(fillColor.color) * fullPath.fillAlpha) << 24)
                                );
                            }
                            finalFillPaint.setColorFilter(null);
                            pathToRender.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(pathToRender, finalFillPaint);
                        }

                        FillStyle strokeColor = fullPath.stroke;
                        if (((Shader) strokeColor.shader) != null || strokeColor.color != 0) {
                            if (strokePaint == null) {
                                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                strokePaint.setStyle(Paint.Style.STROKE);
                            }
                            final Paint finalStrokePaint = strokePaint;
                            final Paint.Join joinType = fullPath.strokeLineJoin;
                            // Join and cap are set only when present, so a null keeps whatever an
                            // earlier path left on the shared stroke paint.
                            if (joinType != null) {
                                finalStrokePaint.setStrokeJoin(joinType);
                            }
                            final Paint.Cap capType = fullPath.strokeLineCap;
                            if (capType != null) {
                                finalStrokePaint.setStrokeCap(capType);
                            }
                            finalStrokePaint.setStrokeMiter(fullPath.strokeMiterLimit);
                            final Shader strokeShader = (Shader) strokeColor.shader;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(finalMatrix);
                                finalStrokePaint.setShader(strokeShader);
                                finalStrokePaint.setAlpha(Math.round(fullPath.strokeAlpha * 255f));
                            } else {
                                finalStrokePaint.setShader(null);
                                finalStrokePaint.setAlpha(255);
                                final PorterDuff.Mode defaultMode = VectorDefaults.defaultMode;
                                finalStrokePaint.setColor(
                                    (strokeColor.color & 0xffffff) |
                                        ((int) (Color.alpha(strokeColor.color) * fullPath.strokeAlpha) << 24)
                                );
                            }
                            finalStrokePaint.setColorFilter(null);
                            // For example, strokeWidth 1 with minScale 2 and scaleFactor 2 gives 4
                            // pixels.
                            finalStrokePaint.setStrokeWidth(
                                fullPath.strokeWidth * (minScale * scaleFactor)
                            );

                            canvas.drawPath(pathToRender, finalStrokePaint);
                        }
                    }
                }
            }
        }
        // Restoring here drops any clips set by this group's clip paths, so they affect only later
        // siblings and their subtrees within this group.
        canvas.restore();
    }

    /**
     * Static, so it is shared by every VectorTree.
     */
    public static final Matrix tempMatrix = new Matrix();
    public final VGroup rootGroup;
    public final Path fillPath;
    public final Path strokePath;
    /**
     * Overwritten for each path that drawChildren draws.
     */
    public final Matrix finalMatrix = new Matrix();
    /**
     * pathMeasure and both Paints start null and are created on first use in drawChildren.
     */
    public PathMeasure pathMeasure;
    public Paint fillPaint;
    public Paint strokePaint;

    /**
     * Maps the 0–255 root alpha to 0–1; for example, 128 gives about 0.502.
     */
    public float getAlpha() {
        return getRootAlpha() / 255f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    /**
     * Truncates, so 0.999 gives 254 and only 1.0 gives 255; values outside 0–1 are stored without
     * clamping.
     */
    public void setAlpha(float alpha) {
        setRootAlpha((int) (alpha * 255));
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public String name = null;
    public Boolean autoMirrored = null;
    /**
     * Maps names to tree objects. Field initializers run before any constructor body, so the copy
     * constructor can already use it.
     */
    public final NodeCache nodeCache = new NodeCache(0);

    public VectorTree() {
        baseWidth = 0;
        baseHeight = 0;
        viewportWidth = 0;
        viewportHeight = 0;
        rootAlpha = 0xff;
        rootGroup = new VGroup();
        fillPath = new Path();
        strokePath = new Path();
    }

    /**
     * Deep-copies the root group through VGroup's copy constructor with this tree's nodeCache, and
     * copies both scratch paths. The Paints and the PathMeasure start null, and finalMatrix starts
     * new.
     */
    public VectorTree(VectorTree copy) {
        rootGroup = new VGroup(copy.rootGroup, nodeCache);
        fillPath = new Path(copy.fillPath);
        strokePath = new Path(copy.strokePath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        name = copy.name;
        if (copy.name != null) {
            // A named copy registers itself in its own nodeCache under that name.
            nodeCache.put(copy.name, this);
        }
        autoMirrored = copy.autoMirrored;
    }
}
