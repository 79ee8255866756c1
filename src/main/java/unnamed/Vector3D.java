/*
 * Animation vector of three floats, x, y and z, read and written by index 0 to 2. Indexes outside
 * that range read as 0 and are ignored on write. equals compares the three floats with ==, and
 * hashCode combines their float hashes.
 */
package unnamed;

public final class Vector3D extends AnimationVector {
    public float x;
    public float y;
    public float z;

    public Vector3D(float x, float y, float z) {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override  // unnamed.AnimationVector
    public final float getComponent(int index) {
        if(index != 0) {
            if(index != 1) {
                return index != 2 ? 0f : this.z;
            }

            return this.y;
        }

        return this.x;
    }

    @Override  // unnamed.AnimationVector
    public final int getSize() {
        return 3;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof Vector3D && ((Vector3D)other).x == this.x && ((Vector3D)other).y == this.y && ((Vector3D)other).z == this.z) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of x is multiplied by 31 and mixed with y through HashCodes.mixFloat, then the
        // hash of z is added.
        int mixed = HashCodes.mixFloat(Float.hashCode(this.x) * 31, this.y, 31);
        return Float.hashCode(this.z) + mixed;
    }

    @Override  // unnamed.AnimationVector
    public final AnimationVector newZeroVector() {
        // Returns a new instance, whereas reset zeroes this one in place.
        return new Vector3D(0f, 0f, 0f);
    }

    @Override  // unnamed.AnimationVector
    public final void reset() {
        this.x = 0f;
        this.y = 0f;
        this.z = 0f;
    }

    @Override  // unnamed.AnimationVector
    public final void setComponent(float value, int index) {
        if(index != 0) {
            if(index != 1) {
                if(index != 2) {
                    return;
                }

                this.z = value;
                return;
            }

            this.y = value;
            return;
        }

        this.x = value;
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.x + "" + this.y + "" + this.z;
    }
}
