/*
 * Static helpers kept in one holder: a value-store lookup, setup of the sheet used to create or
 * edit an item group, and resolution of the package that owns library string resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import lt.aldeto.libraries.map.R;

public abstract class DialogUtils {
    public static final HolderFactory EMPTY_HOLDER;

    static {
        EMPTY_HOLDER = new HolderFactory((byte) 26);
    }

    public static final Object lookup(ValueStore edge, ValueKey key) {
        ValueStore store = edge;

        Object obj = store.values.get(key);
        if (obj == null) return null;
        return obj;
    }

    public static final void showGroupDialog(androidx.fragment.app.t tVar, ItemGroup itemGroup, boolean z, SceneBackStack backStackState, ExportScope lifecycleOwnerExt, Function1 onTitleEdit, ValueProducer onSave) {
        backStackState.getClass();
        // An id of -1 marks a group that has not been saved yet. Such a sheet opens as new and
        // keeps its own layout mode instead of taking the group's colour.
        boolean newItem = itemGroup.getId() == -1;
        MigrationHandler sheet = new MigrationHandler(new FormMode((byte) 1, z), tVar);
        sheet.isNewItem = newItem;
        String name = itemGroup.getName();
        // A null name becomes an empty string, so the sheet's initial text is never null.
        if (name == null) {
            name = "";
        }
        sheet.initialText = name;
        if (!newItem) sheet.layoutMode = itemGroup.getColorInt();
        sheet.onSubmit = onSave;
        sheet.setOnCancelListener(new CancelDispatcher(onSave, (byte) 1));
        sheet.navigator = new ActivityAction(tVar, (byte) 1);
        sheet.sheet = new PanelBinder(lifecycleOwnerExt, backStackState, itemGroup, tVar, onTitleEdit, (byte) 1);
        sheet.show();
    }

    public static String resolveResourcePackage(Context context) {
        try {
            // Asks which package owns a known string resource. If that lookup throws
            // NotFoundException, the app's own package name is returned instead.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
