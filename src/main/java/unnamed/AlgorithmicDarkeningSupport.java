/*
 * Decides whether algorithmic darkening is available: the base check must pass and, below API 29,
 * the current WebView package must also report a version name whose leading digits parse to a
 * large enough number.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningSupport extends WebViewFeatureCheck {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningSupport() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // The \A anchor matches only at the very start of the version name, so "104.0.1" yields
        // 104 and is rejected, and a name starting with a non-digit finds no match and gives
        // false.
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupported() {
       boolean supported = super.isSupported();
       if(supported && Build.VERSION.SDK_INT < 29) {
           PackageInfo info;
           if (Build.VERSION.SDK_INT >= 26) {
               info = WebViewApi26.getCurrentWebViewPackage();
           } else {
               // Any of the four reflection failures below leaves info null, which makes the check
               // return false.
               info = null;
               try {
                   info = WebViewPackageLookup.getLoadedPackageInfo();
               }  catch (ClassNotFoundException e) {
               }  catch (IllegalAccessException e) {
               }  catch (InvocationTargetException e) {
               }  catch (NoSuchMethodException e) {
               }
           }
           if(info == null) {
               supported = false;
           } else {
               // older WebView packages need a major version of at least 105
               Matcher matcher = this.versionPattern.matcher(info.versionName);
               supported = matcher.find() && Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) >= 105;
           }
       }
       return supported;
    }
}
