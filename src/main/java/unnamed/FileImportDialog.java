/*
 * Offers the user a list of import choices and opens the system document picker. The constructor
 * records whether two specific packages are installed. Unless LeftMenuUtils blocks the host,
 * checkAndShow prepares a pending dialog builder and shows the choice list. Each item runs an
 * ImportOptionAction or DispatchingAction callback with a byte code telling which choice was
 * picked. One extra choice appears only when the second package is present.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class FileImportDialog {

    public final boolean hasAdFree;
    public final boolean hasBaseApp;
    public DialogBuilder pendingDialog;
    public final AppContext context;
    public final DispatchConfig navigator;
    public final AnalyticsLogger preferences;
    public EmptyMarker2 cachedBuffer;

    static {
        Pattern.compile("");
        Pattern.compile("");
        Pattern.compile(".*\\.zip$");
    }

    public FileImportDialog(AppContext appContext, DispatchConfig dispatchConfig, AnalyticsLogger analyticsLogger) {
        this.context = appContext;
        this.navigator = dispatchConfig;
        this.preferences = analyticsLogger;
        boolean baseInstalled;
        boolean adFreeInstalled;
        PackageManager packageManager = appContext.getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is absent. That exception
        // is turned into false rather than propagated.
        try {
            packageManager.getPackageInfo("lt.bratero.fieldsareameasure", 128);
            baseInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            baseInstalled = false;
        }
        this.hasBaseApp = baseInstalled;
        PackageManager packageManager2 = appContext.getPackageManager();
        try {
            packageManager2.getPackageInfo("lt.bratero.fieldsareameasure.adfree", 128);
            adFreeInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            adFreeInstalled = false;
        }
        this.hasAdFree = adFreeInstalled;
    }

    public static void openDocumentPicker(int requestCode, androidx.fragment.app.t host, String... mimeTypes) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        host.startActivityForResult(Intent.createChooser(intent, host.getString(R.string.askForContent2)), requestCode);
    }

    public final void checkAndShow(androidx.fragment.app.t host) {
        if (LeftMenuUtils.isBlocked(host)) {
            return;
        }
        // Replaced on each call, so only the builder from the latest call is kept.
        this.pendingDialog = new DialogBuilder((byte) 16);
        if (this.hasBaseApp) {
            showOptionsDialog(host);
        } else if (this.hasAdFree) {
            showOptionsDialog(host);
        } else {
            showOptionsDialog(host);
        }
    }

    public final void showOptionsDialog(androidx.fragment.app.t host) {
        // Builds the options in a fixed order: five items whose ImportOptionAction codes 0 to 4
        // match their position, then the optional item with dispatch code 28. requireNonNull
        // throws if a label string resolves to null.
        ActionDialog actionDialog = new ActionDialog(host, (byte) 0);
        AppContext appContext = this.context;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ActionItem(Objects.requireNonNull(appContext.getString(R.string.importPicture)), null, false, new ImportOptionAction(this, host, (byte) 0)));
        arrayList.add(new ActionItem(Objects.requireNonNull(appContext.getString(R.string.book)), null, false, new ImportOptionAction(this, host, (byte) 1)));
        arrayList.add(new ActionItem(Objects.requireNonNull(appContext.getString(R.string.csvJson)), null, false, new ImportOptionAction(this, host, (byte) 2)));
        arrayList.add(new ActionItem(Objects.requireNonNull(appContext.getString(R.string.legacyText)), null, false, new ImportOptionAction(this, host, (byte) 3)));
        arrayList.add(new ActionItem(Objects.requireNonNull(appContext.getString(R.string.kmz)), null, false, new ImportOptionAction(this, host, (byte) 4)));
        appContext.getString(R.string.kmz2);
        ActionItem importKmfItem = new ActionItem(Objects.requireNonNull(appContext.getString(R.string.importKmf)), null, false, new DispatchingAction(this, (byte) 28));
        if (this.hasAdFree) {
            arrayList.add(importKmfItem);
        }
        // Options and title are both set before show, so the dialog opens with them in place.
        actionDialog.options.setValue(ListUtils.copyOf(arrayList));
        String string = host.getString(R.string.askForContent2);
        string.getClass();
        actionDialog.title.setValue(string);
        actionDialog.show();
    }
}
