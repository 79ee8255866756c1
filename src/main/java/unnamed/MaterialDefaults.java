/*
 * Holds design constants and helpers for item filtering, per-view state and color math. The static
 * block fills the size, shape, font and color fields, and many of them are aliases of fields set
 * earlier in the block. countMatchingItems counts polygons, distances and points that pass every
 * FilterState2 test. rememberViewState gets a shared lq9 for the current View from viewStateFor
 * and ties it to the composition. hsvChannel computes one RGB channel from HSV input.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class MaterialDefaults {
    public static final l01 surfaceContainerHighColor = l01.SurfaceContainerHigh;
    public static final float largeHeight;
    public static final d48 extraLargeShape;
    public static final float largeWidth;
    public static final float smallHeight;
    public static final d48 fullShape;
    public static final float smallWidth;
    public static final ea9 bodyLargeFont;
    public static final l01 primaryColor;
    public static final l01 onPrimaryColor;
    public static final l01 primaryOutlineColor;
    public static final float outlineWidth;
    public static final l01 primaryTextColor;
    public static final l01 onSurfaceColor;
    public static final float mediumHeight;
    public static final l01 onSurfaceVariantColor;
    public static final ea9 headlineLargeFont;
    public static final l01 variantTextColor;
    public static final ea9 labelLargeFont;
    public static final l01 secondaryContainerColor;
    public static final l01 onSecondaryContainerColor;
    public static final l01 mutedTextColor;
    public static final l01 surfaceTextColor;
    public static final ea9 bodyFont;
    public static final float compactSize;
    public static final float mediumWidth;
    public static final ea9 labelFont;
    public static final l01 accentColor;
    public static final l01 onAccentColor;
    public static final d48 roundShape;
    public static final l01 secondaryTextColor;

    static {
        // Size pairs as width by height: large 360 by 568, medium 72 by 120, small 40 by 40.
        // compactSize is 36.
        largeHeight = 568.0F;
        extraLargeShape = d48.CornerExtraLarge;
        largeWidth = 360.0F;
        smallHeight = 40.0F;
        fullShape = d48.CornerFull;
        smallWidth = 40.0F;
        bodyLargeFont = ea9.BodyLarge;
        primaryColor = l01.Primary;
        onPrimaryColor = l01.OnPrimary;
        // Each alias reads a field assigned above it, so these lines must stay after their
        // sources. primaryOutlineColor, primaryTextColor and accentColor all resolve to
        // l01.Primary.
        primaryOutlineColor = primaryColor;
        outlineWidth = 1.0F;
        primaryTextColor = primaryOutlineColor;
        onSurfaceColor = l01.OnSurface;
        mediumHeight = 120.0F;
        onSurfaceVariantColor = l01.OnSurfaceVariant;
        headlineLargeFont = ea9.HeadlineLarge;
        variantTextColor = onSurfaceVariantColor;
        labelLargeFont = ea9.LabelLarge;
        secondaryContainerColor = l01.SecondaryContainer;
        onSecondaryContainerColor = l01.OnSecondaryContainer;
        // mutedTextColor, and later secondaryTextColor, resolve through variantTextColor to
        // l01.OnSurfaceVariant.
        mutedTextColor = variantTextColor;
        surfaceTextColor = onSurfaceColor;
        bodyFont = bodyLargeFont;
        compactSize = 36.0F;
        mediumWidth = 72.0F;
        // labelFont goes through bodyFont to ea9.BodyLarge, not to ea9.LabelLarge.
        labelFont = bodyFont;
        accentColor = primaryTextColor;
        onAccentColor = onPrimaryColor;
        roundShape = fullShape;
        secondaryTextColor = mutedTextColor;
    }

    /**
     * Scans three lists, each only when its include flag is set, and counts an item once if it
     * passes every test in this order. The tests are: group visibility; a range check on area or
     * distance, which points skip; whether its id is in firstSets under firstSetMode; whether its
     * description is non-empty under descriptionMode; whether its id is in secondSets under
     * secondSetMode; the groupFilter check; and a creation date between dateFrom and dateTo. The
     * a, b and c fields of each set pair hold polygon, distance and point ids. The tests
     * short-circuit, so later ones are not evaluated once one fails.
     */
    public static long countMatchingItems(FilterState2 filterState2, Map map, r97 polygons, r97 distances, r97 points, t4d firstSets, t4d secondSets) {
        long dateTo = filterState2.dateTo;
        long dateFrom = filterState2.dateFrom;
        boolean defaultVisible = filterState2.defaultGroupVisible;
        HashMap groupFilter = filterState2.groupFilter;
        int secondSetMode = filterState2.secondSetMode;
        int descriptionMode = filterState2.descriptionMode;
        int firstSetMode = filterState2.firstSetMode;
        // A null map throws a NullPointerException here, before any list is read.
        map.getClass();
        boolean includePolygons = filterState2.includePolygons;
        long count = 0L;
        if (includePolygons) {
            sd6 it = new fd6(polygons);
            while (it.hasNext()) {
                PolygonMetrics polygonMetrics = (PolygonMetrics) it.next();
                GroupItem groupModel = polygonMetrics.getGroupModel();
                Boolean groupVisible;
                // An item with a group is visible only when map holds a non-null value for that
                // group id, so a key mapped to null counts as hidden. An item with no group uses
                // defaultGroupVisible.
                if (groupModel != null) {
                    groupVisible = map.get(groupModel.getId()) != null;
                } else {
                    groupVisible = null;
                }
                if ((groupVisible != null ? groupVisible.booleanValue() : defaultVisible)
                        && (TypedHelper.isWithinTolerance(polygonMetrics.getArea(), filterState2.minArea, filterState2.maxArea)
                        && TypedHelper.matchesMode(firstSetMode, ((HashSet) firstSets.a).contains(polygonMetrics.getId())))) {
                    String descriptionString = polygonMetrics.getDescriptionString();
                    // A null description counts as length 0, so it is treated like an empty string
                    // and matchesMode receives false.
                    if (TypedHelper.matchesMode(descriptionMode, (descriptionString != null ? descriptionString.length() : 0) > 0)
                            && TypedHelper.matchesMode(secondSetMode, ((HashSet) secondSets.a).contains(polygonMetrics.getId()))
                            && TypedHelper.matchesFrame(polygonMetrics.getGroupModel(), groupFilter)
                            && TypedHelper.isInRange(polygonMetrics.getItemCreationDate(), dateFrom, dateTo)) {
                        count += 1L;
                    }
                }
            }
        }
        // For example, with includePolygons true and the other two flags false, only the polygon
        // loop runs and distances and points are never iterated.
        if (filterState2.includeDistances) {
            sd6 it = new fd6(distances);
            while (it.hasNext()) {
                DistanceItemType distanceItemType = (DistanceItemType) it.next();
                GroupItem groupModel = distanceItemType.getGroupModel();
                Boolean groupVisible;
                if (groupModel != null) {
                    groupVisible = map.get(groupModel.getId()) != null;
                } else {
                    groupVisible = null;
                }
                if (groupVisible != null ? groupVisible.booleanValue() : defaultVisible) {
                    double distance = distanceItemType.getDistance();
                    float minDistance = filterState2.minDistance;
                    // The remaining tests read the item through MeasuredItem, which
                    // DistanceItemType therefore extends or implements.
                    MeasuredItem item = distanceItemType;
                    if (TypedHelper.isWithinTolerance(distance, minDistance, filterState2.maxDistance)
                            && TypedHelper.matchesMode(firstSetMode, ((HashSet) firstSets.b).contains(item.getId()))) {
                        String descriptionString = item.getDescriptionString();
                        if (TypedHelper.matchesMode(descriptionMode, (descriptionString != null ? descriptionString.length() : 0) > 0)
                                && TypedHelper.matchesMode(secondSetMode, ((HashSet) secondSets.b).contains(item.getId()))
                                && TypedHelper.matchesFrame(item.getGroupModel(), groupFilter)
                                && TypedHelper.isInRange(item.getItemCreationDate(), dateFrom, dateTo)) {
                            count += 1L;
                        }
                    }
                }
            }
        }
        if (filterState2.includePoints) {
            sd6 it = new fd6(points);
            while (it.hasNext()) {
                EditCopy editCopy = (EditCopy) it.next();
                GroupItem groupModel = editCopy.getGroupModel();
                Boolean groupVisible;
                if (groupModel != null) {
                    groupVisible = map.get(groupModel.getId()) != null;
                } else {
                    groupVisible = null;
                }
                // Points have no range test, so visibility is followed directly by the firstSets.c
                // membership check.
                if ((groupVisible != null ? groupVisible.booleanValue() : defaultVisible)
                        && TypedHelper.matchesMode(firstSetMode, ((HashSet) firstSets.c).contains(editCopy.getId()))) {
                    String description = editCopy.getDescription();
                    if (TypedHelper.matchesMode(descriptionMode, (description != null ? description.length() : 0) > 0)
                            && TypedHelper.matchesMode(secondSetMode, ((HashSet) secondSets.c).contains(editCopy.getId()))
                            && TypedHelper.matchesFrame(editCopy.getGroupModel(), groupFilter)
                            && TypedHelper.isInRange(editCopy.getItemCreationDate(), dateFrom, dateTo)) {
                        count += 1L;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Reads the current View from the composer through kh.f and looks up that view's shared lq9.
     * It then remembers a bw6 pairing the two, rebuilding it when composerImpl.i reports a change
     * for either value or nothing has been stored yet. tsd.a then receives the state, that
     * remembered object and the composer, and the state is returned.
     */
    public static lq9 rememberViewState(g51 composer) {
        dc2 localView = kh.f;
        gd3 composerImpl = (gd3) composer;
        View view = (View) composerImpl.k(localView);
        lq9 viewState = viewStateFor(view);
        // The non-short-circuit | calls i for both values on every pass, even when the first call
        // already returns true.
        boolean changed = composerImpl.i(viewState) | composerImpl.i(view);
        Object remembered = composerImpl.M();
        if (changed || remembered == f51.a) {
            remembered = new bw6(viewState, view, (byte) 29);
            composerImpl.h0(remembered);
        }
        tsd.a(viewState, (ab3) remembered, composerImpl);
        return viewState;
    }

    /**
     * Returns one lq9 per View from the shared map lq9.w, creating and storing it on the first
     * request. Holding the map's lock across lookup and insert means two threads asking for the
     * same view get the same instance.
     */
    public static lq9 viewStateFor(View view) {
        lq9 viewState;
        WeakHashMap states = lq9.w;
        synchronized (states) {
            Object existing = states.get(view);
            if (existing == null) {
                existing = new lq9(view);
                states.put(view, existing);
            }
            viewState = (lq9) existing;
        }
        return viewState;
    }

    /**
     * Computes one RGB channel, on the same scale as value, from hue in degrees, saturation and
     * value; in the usual HSV formula, offsets 5, 3 and 1 give red, green and blue. Example: hue
     * 120, saturation 1, value 1, offset 5 gives sector (2+5)%6 = 1, and max(0, min(1, min(3, 1)))
     * = 1, so the result is 1 - 1*1 = 0.
     */
    public static float hsvChannel(float hue, float saturation, float value, int offset) {
        float sector = (((hue / 60.0f) + offset) % 6.0f);
        return value - (Math.max(0.0f, Math.min(sector, Math.min(4.0f - sector, 1.0f))) * (saturation * value));
    }

    /**
     * Pairs str with a new k24 of four zeros.
     */
    public static rg9 createItem(int i, String str) {
        return new rg9(new k24(0, 0, 0, 0), str);
    }
}
