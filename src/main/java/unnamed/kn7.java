/*
 * Adds a quarter arc from 180 to 270 degrees to an EdgePath, inside a square box whose side is
 * twice rx times ry, and records where the arc ends.
 */
package unnamed;

public final class kn7 extends v7e {
    @Override
    public final void e(EdgePath path, float rx, float ry) {
        float cx = rx * ry;
        path.reset(cx, 180.0f, 90.0f);
        float diameter = cx * 2.0f;
        ArcStep r = new ArcStep(0.0f, 0.0f, diameter, diameter);
        r.startAngle = 180.0f;
        r.sweepAngle = 90.0f;
        path.steps.add(r);
        ArcShadowStep rotatedArc = new ArcShadowStep(r);
        path.turnShadowTo(180.0f);
        path.shadowSteps.add(rotatedArc);
        path.shadowAngle = 270.0f;
        float centerX = (diameter + 0.0f) * 0.5f;
        float centerY = (diameter + 0.0f) * 0.5f;
        double theta = Math.toRadians(270.0d);
        // The end point lies at 270 degrees on a circle of radius diameter/2 around the box
        // center: with rx 2 and ry 3 the diameter is 12 and the end is about (6, 0).
        float radius = ((diameter - 0.0f) / 2.0f) * ((float) Math.cos(theta));
        path.endX = centerX + radius;
        double theta2 = Math.toRadians(270.0d);
        path.endY = centerY + (((diameter - 0.0f) / 2.0f) * ((float) Math.sin(theta2)));
    }
}
