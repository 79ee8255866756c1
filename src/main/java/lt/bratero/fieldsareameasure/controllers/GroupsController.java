/*
 * Drives group create, edit, delete and visibility changes by pairing dialogs with
 * RlDbProviderLive persistence and reporting outcomes through OnChangeListener. createOrEditGroup
 * prefills a CreateGroupDialog from the model, and on done it writes the name and colour back into
 * that same object before saving it. deleteGroup saves nothing until the user confirms. The cancel
 * and No paths report onGroupUnchanged.
 */
package lt.bratero.fieldsareameasure.controllers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.dialogs.CreateGroupDialog;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;

public class GroupsController {
    private static final String TAG = "GroupsController";

     static public CreateGroupDialog createOrEditGroup(final FragmentActivity activity,
                                                       final RlGroupModel group,
                                                       final RlDbProviderLive dbProvider,
                                                       final OnChangeListener<RlGroupModel> onChangeListener, Boolean mapTypeHybrid) {
        // A null group yields no dialog and a null return, so callers must handle null.
        if (group == null) return null;

        final String groupName = group.getName();
        final Integer groupColor = group.getColorInt();
        // A local id of -1 marks a group not yet stored. The flag is passed to the dialog and
        // decides the colour prefill and whether created or updated is reported.
        boolean newGroup = group.getLocalId() == -1;

        // The hybrid flag is captured once here and the dialog reads it through the supplier
        // lambda, so the caller cannot change it afterwards.
        final CreateGroupDialog groupAddDialog = new CreateGroupDialog(() -> mapTypeHybrid, activity);
        groupAddDialog.setNewGroup(newGroup);
        groupAddDialog.setSelectedGroupName(groupName == null ? "" : groupName);
        if (!newGroup) {
            // New groups keep the dialog's default colour, and only existing groups get their
            // stored colour preselected.
            groupAddDialog.setSelectedColor(groupColor);
        }
        groupAddDialog.setOnCancelClicked(() -> {
            if (onChangeListener != null) {
                onChangeListener.onGroupUnchanged();
            }
            return null;
        });
        // Covers dismissal by back press or outside touch, which does not go through the cancel
        // button callback.
        groupAddDialog.setOnCancelListener(dialog -> {
            if (onChangeListener != null) {
                onChangeListener.onGroupUnchanged();
            }
        });

        // When the dialog denies a colour choice, ProAdDialogFragment is shown for the
        // GROUP_COLORS feature instead.
        groupAddDialog.setOnGroupColorDenied(() ->  {
            ProAdDialogFragment.Companion.show(activity, FeatureGuard.FAM_FEATURE.GROUP_COLORS);
            return null;
        });
        // A returned string gives the dialog an error text, and null means the save went through.
        // Only new groups are blocked by an existing name, so an edited group still saves when
        // renamed to a name another group already uses.
        groupAddDialog.setOnDoneClicked((String name, Integer color) -> {
            boolean nameExists = dbProvider.groupExists(name);
            if (newGroup && nameExists) {
                return activity.getString(R.string.group_exists);
            } else {
                // The passed-in model itself is changed before saving, so the caller's reference
                // shows the new name and colour.
                group.setColorInt(color);
                group.setName(name);
                dbProvider.save(group);
                if (onChangeListener != null) {
                    if (newGroup) {
                        onChangeListener.onGroupCreated(group);
                    } else {
                        onChangeListener.onGroupUpdated(group);
                    }
                }
            }
            return null;
        });
        groupAddDialog.show();
        return groupAddDialog;
    }

    static public void deleteGroup (final Context context, final RlGroupModel group,
                                    final RlDbProviderLive dbProvider,
                                    final OnChangeListener<RlGroupModel> onChangeListener) {
        final YesNoDialog confirmDeletionDialog = new YesNoDialog(context);
        confirmDeletionDialog.setDialogTitle(context.getString(R.string.remove_group));
        confirmDeletionDialog.setDialogMessage(context.getString(R.string.remove_group_message));
        confirmDeletionDialog.setDialogYesOverride(context.getString(R.string.g_ok_btn));
        confirmDeletionDialog.setDialogNoOverride(context.getString(R.string.g_cancel_btn));
        // Deletion happens only after Yes, and the listener receives the same group object that
        // was just removed from the store.
        confirmDeletionDialog.setOnYesClicked(() -> {
            dbProvider.deleteGroup(group);
            if (onChangeListener != null) {
                onChangeListener.onGroupDeleted(group);
            }
            return null;
        });
        confirmDeletionDialog.setOnNoClicked(() -> {
            if (onChangeListener != null) onChangeListener.onGroupUnchanged();
            return null;
        });
        confirmDeletionDialog.show();
    }

    /**
     * Flips the stored flag, for example visible true becomes false, then saves. Unlike the dialog
     * flows, this calls the listener without a null check, so it must be non-null.
     */
    static public void changeGroupVisibility(RlGroupModel group, final RlDbProviderLive dbProvider, final OnChangeListener<RlGroupModel> onChangeListener) {
        group.setVisible(!group.isVisible());
        dbProvider.save(group);
        onChangeListener.onGroupUpdated(group);
    }

    /**
     * Sets visibility to the given selection instead of flipping it, so calling it twice with the
     * same value leaves the same state.
     */
    static public void changeGroupVisibility(RlGroupModel group, final RlDbProviderLive dbProvider, final OnChangeListener<RlGroupModel> onChangeListener, Boolean selected) {
        group.setVisible(selected);
        dbProvider.save(group);
        onChangeListener.onGroupUpdated(group);
    }

    /**
     * T is the group model type, and onGroupUnchanged carries no item because nothing was
     * modified.
     */
    public interface OnChangeListener<T> {
        void onGroupCreated(T rlGroupModel);
        void onGroupUpdated(T rlGroupModel);
        void onGroupDeleted(T rlGroupModel);
        void onGroupUnchanged();
    }
}
