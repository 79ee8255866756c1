/*
 * Wraps a Bitmap with value semantics: equality and hash code follow the bitmap, and toString
 * prints it inside a fixed label.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PhotoResponse {
    public final Bitmap bitmap;

    public PhotoResponse(Bitmap bitmap) {
        // Rejecting null here lets equals, hashCode and toString use bitmap without checks.
        if (bitmap == null) {
            throw new NullPointerException("Null bitmap");
        }
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PhotoResponse) {
            PhotoResponse response = (PhotoResponse) o;
            return bitmap.equals(response.bitmap);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return bitmap.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String bitmapString = bitmap.toString();
        int length = bitmapString.length();
        // 27 covers the 26-character prefix plus the closing brace, so the builder never needs to
        // grow.
        StringBuilder sb = new StringBuilder(length + 27);
        return sb.append("FetchPhotoResponse{bitmap=").append(bitmapString).append("}").toString();
    }
}
