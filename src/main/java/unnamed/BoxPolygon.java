/*
 * Models an editing overlay's bounding box as a map polygon: an outer ring plus a list of inner
 * rings, with a fixed id and summary shared by every instance. equals and hashCode use only the
 * two boundary lists, and the id and summary never vary. Both fields start null, so both setters,
 * or direct field writes, must come before equals or hashCode, which call methods on the lists.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.feature.PolygonFeature;

public final class BoxPolygon implements Feature, PolygonFeature {
    public List outerBoundary;
    public List innerBoundaries;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxPolygon)) {
            return false;
        }
        BoxPolygon that = (BoxPolygon)other;
        if (!this.outerBoundary.equals(that.outerBoundary)) {
            return false;
        }
        return this.innerBoundaries.equals(that.innerBoundaries);
    }

    @Override
    public final String getId() {
        return "overlay-edit-box";
    }

    @Override
    public final List getInnerBoundaries() {
        return this.innerBoundaries;
    }

    @Override
    public final List getOuterBoundary() {
        return this.outerBoundary;
    }

    @Override
    public final String getSummary() {
        return "overlay bounding box";
    }

    @Override
    public final int hashCode() {
        // The constant seed plus outerBoundary's hash is multiplied by 31, then innerBoundaries'
        // hash is added, so the hash covers the same two lists equals compares.
        int result = (-848652314 + this.outerBoundary.hashCode()) * 31;
        return result + this.innerBoundaries.hashCode();
    }

    @Override
    public final void setInnerBoundaries(List innerBoundaries) {
        // getClass throws NullPointerException on a null argument, so this setter never stores a
        // null list; setOuterBoundary does the same.
        innerBoundaries.getClass();
        this.innerBoundaries = innerBoundaries;
    }

    @Override
    public final void setOuterBoundary(List outerBoundary) {
        outerBoundary.getClass();
        this.outerBoundary = outerBoundary;
    }

    @Override
    public final String toString() {
        return "BoxPolygon(id=overlay-edit-box, summary=overlay bounding box, outerBoundary=" + this.outerBoundary + ", innerBoundaries=" + this.innerBoundaries + ")";
    }
}
