// Stand-in for the Google Maps SDK's MapStyleOptions: a JSON map style, kept as text (no tiles are styled).
package com.google.android.gms.maps.model;

import android.content.Context;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new MapStyleOptions(out.toString("UTF-8"));
        } catch (IOException e) {
            throw new android.content.res.Resources.NotFoundException("failed to read style " + resourceId);
        }
    }
}
