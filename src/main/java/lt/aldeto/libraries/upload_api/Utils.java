/*
 * Resolves a MIME type for a URI, asking the ContentResolver for content URIs and otherwise
 * looking up the lowercased file extension; returns null when neither source knows the type.
 */
package lt.aldeto.libraries.upload_api;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class Utils {

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // Lowercasing lets PHOTO.JPG match the jpg entry.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        return mimeType;
    }
}
