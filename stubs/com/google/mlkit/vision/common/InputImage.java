// Stand-in for ML Kit's InputImage (Google Maven only): the picture to read, kept by its Uri with the context that opens it.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

public class InputImage {

    private final Context context;
    private final Uri uri;

    private InputImage(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static InputImage fromFilePath(Context context, Uri uri) {
        return new InputImage(context, uri);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }
}
