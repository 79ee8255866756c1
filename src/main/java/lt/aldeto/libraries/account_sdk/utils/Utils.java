package lt.aldeto.libraries.account_sdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

public class Utils {

    /**
     * The top-level media type of the content at uri, such as "image" for a PNG file, or null when
     * it can't be told. Callers append the subtype themselves.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return mimeType == null ? null : mimeType.split("/")[0];
    }

    /**
     * The User-Agent the account SDK sends: the app's package, version name and code, the API
     * level and the device model.
     */
    public static String getAppVersionFull(Context context) {
        String version = "";
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "App package: " + context.getPackageName() + "; Version:" + version + "; Version code: " + versionCode
                + "; Api Level: " + Build.VERSION.SDK_INT + "; Device model:" + Build.MODEL;
    }
}
