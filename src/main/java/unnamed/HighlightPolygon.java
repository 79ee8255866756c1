/*
 * Polygon feature holding an id, summary text, an outer boundary list and a list of inner
 * boundaries, exposed through the Feature and PolygonFeature getters and setters. Equality,
 * hashing and toString all cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.feature.PolygonFeature;

public final class HighlightPolygon implements Feature, PolygonFeature {

    public final String id;
    public final String summary;
    /**
     * The boundaries can be replaced through the setters, while id and summary are final.
     * Replacing a boundary changes equals and hashCode, so an instance stored in a hash-based
     * collection is no longer found after a setter call.
     */
    public List outerBoundary;
    public List innerBoundaries;

    public HighlightPolygon(String id, String summary, ArrayList outerBoundary, ArrayList innerBoundaries) {
        this.id = id;
        this.summary = summary;
        this.outerBoundary = outerBoundary;
        this.innerBoundaries = innerBoundaries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HighlightPolygon) {
            HighlightPolygon that = (HighlightPolygon) other;
            // Fields are compared with equals without null checks, so every field must be non-null
            // or this throws NullPointerException.
            if (this.id.equals(that.id) && this.summary.equals(that.summary) && this.outerBoundary.equals(that.outerBoundary) && this.innerBoundaries.equals(that.innerBoundaries)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getId() {
        return this.id;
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
        return this.summary;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in field order id, summary, outer, inner. With hash
        // codes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int hash = (((this.id.hashCode() * 31 + this.summary.hashCode()) * 31) + this.outerBoundary.hashCode()) * 31;
        return this.innerBoundaries.hashCode() + hash;
    }

    @Override
    public final void setInnerBoundaries(List innerBoundaries) {
        this.innerBoundaries = innerBoundaries;
    }

    @Override
    public final void setOuterBoundary(List outerBoundary) {
        this.outerBoundary = outerBoundary;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HighlightPolygon(id=");
        sb.append(this.id);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", outerBoundary=");
        sb.append(this.outerBoundary);
        sb.append(", innerBoundaries=");
        sb.append(this.innerBoundaries);
        sb.append(")");
        return sb.toString();
    }
}
