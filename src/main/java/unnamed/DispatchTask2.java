/*
 * Runs one of thirty branches chosen by the kind byte, casting the two stored objects to the types
 * that branch expects, and mostly returning mc9.a. The branches cover group deletion, HTTP/2
 * listener and settings handling, building a JSON name map from a descriptor, navigation, dialogs,
 * copying to the clipboard, and plain forwarding to ab3 or xa3 callbacks. Case 3 schedules a new
 * DispatchTask2 of kind 4 through qp8.b: case 3 merges settings under locks, and case 4 later
 * reports the result to the connection's listener. A non-null object of the wrong type fails at
 * its cast with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

public final class DispatchTask2 implements xa3{
   /**
    * Picks the branch of invoke; negative values and values of 29 or more all fall to the default
    * branch.
    */
   public final byte kind;
   /**
    * first and second have no fixed type; each branch casts them, for example case 0 needs a
    * GroupsController and a GroupEntry.
    */
   public final Object first;
   public final Object second;
   public DispatchTask2(Object first,Object second,byte kind){
      this.kind=kind;
      this.first=first;
      this.second=second;
   }
   @Override public final Object invoke(){
      byte kind = this.kind;
      // index serves as the loop counter in case 3 and as the zero that case 20 writes to clear
      // the selection.
      int index = 0;
      // streams is set only by case 3, and text only by case 27.
      hs3[] streams = null;
      String text = null;
      switch(kind){
      case 0: {
         GroupsController controller = (GroupsController)this.first;
         GroupEntry entry = (GroupEntry)this.second;
         GroupRepository repository = controller.groupRepository;
         // A null repository is reported to l54.n with the field name, and throw null ends the
         // branch even if l54.n returns.
         if(repository == null){
            l54.n("groupRepository");
            throw null;
         }
         // The cast needs entry to be an RlGroupModel at runtime; any other GroupEntry throws
         // ClassCastException.
         RlGroupModel model = (RlGroupModel)entry;
         // The delete is queued as a GroupRepositoryTask of kind 0 through
         // BackgroundTasks.execute; then the view model reloads and the click is logged.
         BackgroundTasks.execute(new GroupRepositoryTask(repository, model, (byte)0));
         controller.getViewModel().reload();
         controller.getUiAnalytics().logEvent(ClickEvents.GROUP_DELETE_CLICK, null);
         return mc9.a;
      }
      case 1:
         ((ab3)this.first).invoke((ListEntry)this.second);
         return mc9.a;
      case 2: {
         as3 connection = (as3)this.first;
         hs3 stream = (hs3)this.second;
         try {
            // lets the IOException of the Kotlin call be caught
            if (false) {
               throw (IOException) null;
            }
            // The new stream goes to the connection's listener. On IOException the failure is
            // logged through vm6.a.i with connection.c, and the stream gets stream.c with
            // PROTOCOL_ERROR; a second IOException from that call is ignored.
            connection.a.b(stream);
         } catch (IOException e) {
            vm6 platform = vm6.a;
            vm6.a.i(4, "Http2Connection.Listener failure for " + connection.c, e);
            try {
               if (false) {
                  throw (IOException) null;
               }
               stream.c(oi2.PROTOCOL_ERROR, e);
            } catch (IOException ex) {
            }
         }

         return mc9.a;
      }
      case 3: {
         e3 reader = (e3)this.first;
         u28 settings = (u28)this.second;
         // settingsRef carries the merged settings out of the locked block and into the kind 4
         // task.
         mc7 settingsRef = new mc7();
         as3 connection = (as3)reader.b;
         long delta;
         // The locks are taken with connection.F first and the connection second; any code that
         // takes both must use the same order, or the two can deadlock.
         synchronized (connection.F) {
            synchronized (connection) {
               u28 previous = connection.z;
               u28 merged = new u28();
               // Each slot n from 0 to 9 whose bit is set in previous.a is copied first, then
               // slots set in settings.a are written over it, so a slot present in both keeps the
               // new value. Example: previous.a 5 (bits 0 and 2) and settings.a 4 (bit 2) copy
               // slots 0 and 2, then overwrite slot 2.
               for (int bit = 0; bit < 10; bit++) {
                  if ((1 << bit & previous.a) != 0) {
                     merged.b(bit, previous.b[bit]);
                  }
               }
               for (int bit = 0; bit < 10; bit++) {
                  if ((1 << bit & settings.a) != 0) {
                     merged.b(bit, settings.b[bit]);
                  }
               }
               settingsRef.a = merged;
               // delta is worked out as a long from merged.a() minus previous.a(). A zero delta or
               // an empty connection.b leaves streams null, so no stream is adjusted.
               delta = (long) merged.a() - previous.a();
               if (delta != 0L && !connection.b.isEmpty()) {
                  // The streams are copied into an array while the lock is held, so they can be
                  // updated after the locks are released.
                  streams = (hs3[]) connection.b.values().toArray(new hs3[0]);
               }
               u28 applied = (u28) settingsRef.a;
               connection.z = applied;
               // Queues a kind 4 task on connection.p under the name connection.c plus "
               // onSettings"; that task passes the merged settings to connection.a.a.
               qp8.b(connection.p, connection.c + " onSettings", new DispatchTask2(connection, settingsRef, (byte)4));
            }
            try {
               if (false) {
                  throw (IOException) null;
               }
               // The merged settings are written through connection.F.f while F is still held; an
               // IOException fails the connection through f, with PROTOCOL_ERROR for both codes.
               connection.F.f((u28) settingsRef.a);
            } catch (IOException e) {
               oi2 error = oi2.PROTOCOL_ERROR;
               connection.f(error, error, e);
            }
         }
         if (streams != null) {
            int length = streams.length;
            // Each stream's f grows by delta under that stream's own monitor, and waiters are
            // woken only for a positive delta: a delta of 1000 adds 1000 and calls notifyAll,
            // while a delta of -1000 only subtracts.
            for (; index < length; index++) {
               hs3 stream = streams[index];
               synchronized (stream) {
                  stream.f += delta;
                  if (delta > 0L) {
                     stream.notifyAll();
                  }
               }
            }
         }
         return mc9.a;
      }
      case 4: {
         as3 connection = (as3)this.first;
         mc7 settingsRef = (mc7)this.second;
         connection.a.a(connection, (u28)settingsRef.a);
         return mc9.a;
      }
      case 5: {
         v08 descriptor = (v08)this.first;
         z94 json = (z94)this.second;
         // Maps each name from the sa4 annotations to the index of its element, in insertion
         // order; an empty result returns pf2.a instead of the map.
         Map map = new LinkedHashMap<>();
         ta4.a(json, descriptor);
         int count = descriptor.e();

         for (int element = 0; element < count; element++) {
            Iterable annotations = descriptor.g(element);
            ArrayList list = new ArrayList<>();

            for (Object annotation : annotations) {
               if (annotation instanceof sa4) {
                  list.add(annotation);
               }
            }

           // zz0.Y picks the sa4 to use from the filtered list; when it gives null, the element
           // adds no names.
           sa4 jsonNames = (sa4)zz0.Y(list);
           if (jsonNames != null) {
              String[] names = jsonNames.names();
              if (names != null) {
                 for(String name : names){
                    String what;
                    // The error message says enum value when descriptor.l() equals x08.e, and
                    // property otherwise.
                    if (l54.b(descriptor.l(), x08.e)) {
                       what = "enum value";
                    } else {
                       what = "property";
                    }

                    // A name already in the map throws qa4 naming both elements. Example: if
                    // elements 0 and 2 both list the name x, the failure happens while adding
                    // element 2. The same name listed twice in one element also fails.
                    if (map.containsKey(name)) {
                       throw new qa4("The suggested name '" + name + "' for " + what + " " + descriptor.f(element) + " is already one of the names for " + what + " " + descriptor.f(((Number)xf5.q(name, map)).intValue()) + "" + descriptor);
                    }

                    map.put(name, element);
                 }
              }
           }
        }

         return map.isEmpty() ? pf2.a : map;
      }
      case 6: {
         az1 holder = (az1)this.first;
         cp4 state = (cp4)this.second;
         jo4 value = (jo4)holder.getValue();
         // Pairs the state's j34 value with the holder's value in a wi, then wraps all three in a
         // ko4; case 7 does the same with fh6 and ug6.
         wi indexMap = new wi((j34)state.d.f.getValue(), value);
         return new ko4(state, value, indexMap);
      }
      case 7: {
         az1 holder = (az1)this.first;
         fh6 state = (fh6)this.second;
         tg6 value = (tg6)holder.getValue();
         wi indexMap = new wi((j34)((fr4)state.d.h).getValue(), value);
         return new ug6(state, value, indexMap);
      }
      case 8:
         return new qs4((ns7)this.first, pf2.a, (ls7)this.second);
      case 9: {
         SelectionFragment fragment = (SelectionFragment)this.first;
         ff8 selection = (ff8)this.second;
         SelectionPresenter presenter = fragment.getPresenter();
         List selected = (List)selection.getValue();
         // The event is logged before the emptiness check, so it fires even when nothing is
         // selected.
         presenter.analytics.logEvent(EventPath.ROOT.append(EventPath.SELECTION).append(EventPath.ACTION), null);
         boolean empty = selected.isEmpty();
         SelectionFragment host = presenter.fragment;
         // An empty selection only shows a toast; otherwise the openScreen callback gets
         // NavigationArgs built from of2.a, with PUSH.
         if (empty) {
            Toast.makeText(host.requireContext(), 2132018790, 0).show();
         } else {
            NavigationHandle navigation = host.getNavigation().openScreen;
            of2 none = of2.a;
            NavigationArgs args = new NavigationArgs(none, none, none);
            NavigationType type = NavigationType.PUSH;
            ((lb3)navigation.callback).invoke(args, type);
         }
         return mc9.a;
      }
      case 10:
         return ((ListHandler)this.first).handle((List)this.second);
      case 11:
         ((ab3)this.first).invoke((MenuOption)this.second);
         return mc9.a;
      case 12:
         ((ab3)this.first).invoke((int)((IdEntry)this.second).id);
         return mc9.a;
      case 13: {
         LocationPermissionHelper helper = (LocationPermissionHelper)this.first;
         String[] permissions = (String[])this.second;
         // Passes the permissions array to the owner's permission launcher, with null as the
         // second argument.
         helper.owner.getPermissionLauncher().a(permissions, null);
         return mc9.a;
      }
      case 14: {
         // Cases 14 and 17 both log ADD_GROUP_CLICKED and open the group dialog with a new
         // RlGroupModel. Case 14 reads its collaborators from the controller and uses the host's
         // view lifecycle; case 17 reads the fragment's fields, checks each for null, and uses the
         // fragment's own lifecycle.
         GpsSettingsController controller = (GpsSettingsController)this.first;
         ImportDialog dialog = (ImportDialog)this.second;
         controller.resourceProvider.logEvent(AnalyticsEvents.ADD_GROUP_CLICKED, null);
         Fragment host = controller.host;
         FragmentActivity activity = host.requireActivity();
         RlGroupModel model = new RlGroupModel();
         boolean colorsEnabled = controller.navigator.isFeatureAvailable(FeatureId.GROUP_COLORS);
         SceneBackStack saveGroup = controller.preferences;
         mu4 owner = host.getViewLifecycleOwner();
         // Kinds 3 and 5 pick the callbacks for this caller; case 17 passes 4 and 6.
         DialogUtils.showGroupDialog(activity, model, colorsEnabled, saveGroup, LifecycleScopesKt.lifecycleScope(owner), new GroupDialogCallback(dialog, (byte)3), new ClickHandlerB(dialog, (byte)5));
         return mc9.a;
      }
      case 15: {
         ab3 callback = (ab3)this.first;
         MeasureSelectedSheetPhoto photo = (MeasureSelectedSheetPhoto)this.second;
         callback.invoke(new PhotoSelected(photo));
         return mc9.a;
      }
      case 16:
         ((ab3)this.first).invoke((PictureModel2)this.second);
         return mc9.a;
      case 17: {
         MeasureMultiSelectFragment fragment = (MeasureMultiSelectFragment)this.first;
         ImportDialog dialog = (ImportDialog)this.second;
         List items = MeasureMultiSelectFragment.ITEMS;
         fragment.getUiAnalytics().logEvent(AnalyticsEvents.ADD_GROUP_CLICKED, null);
         FragmentActivity activity = fragment.requireActivity();
         if(fragment.groupRepository == null){
            l54.n("groupRepository");
            throw null;
         }

         RlGroupModel model = new RlGroupModel();
         DataRepository featureLockManager = fragment.mFeatureLockManager;
         if(featureLockManager == null){
            l54.n("mFeatureLockManager");
            throw null;
         }

         boolean colorsEnabled = featureLockManager.isFeatureAvailable(FeatureId.GROUP_COLORS);
         SceneBackStack saveGroup = fragment.saveGroup;
         if(saveGroup == null){
            l54.n("saveGroup");
            throw null;
         }

         DialogUtils.showGroupDialog(activity, model, colorsEnabled, saveGroup, LifecycleScopesKt.lifecycleScope(fragment), new GroupDialogCallback(dialog, (byte)4), new ClickHandlerB(dialog, (byte)6));
         return mc9.a;
      }
      case 18: {
         xa3 action = (xa3)this.first;
         CloseAction close = (CloseAction)this.second;
         // The stored action runs first and close runs second, each once.
         action.invoke();
         close.invoke();
         return mc9.a;
      }
      case 19: {
         xa3 action = (xa3)this.first;
         xa3 next = (xa3)this.second;
         action.invoke();
         next.invoke();
         return mc9.a;
      }
      case 20: {
         FilterOption option = (FilterOption)this.first;
         ni6 selected = (ni6)this.second;
         // Example: with current 3 and option id 3, index 0 is written; with current 3 and id 5, 5
         // is written.
         int current = selected.h();
         byte id = option.id;
         // selecting the current option again clears the selection
         selected.i(current != id ? (int)id : index);
         return mc9.a;
      }
      case 21: {
         MeasuresActions actions = (MeasuresActions)this.first;
         rz5 state = (rz5)this.second;
         // onConfirm runs before the state is set to TRUE.
         actions.onConfirm.invoke();
         state.setValue(Boolean.TRUE);
         return mc9.a;
      }
      case 22: {
         CloseAction close = (CloseAction)this.first;
         ((rz5)this.second).setValue("");
         close.invoke();
         return mc9.a;
      }
      case 23: {
         ComposeDialog dialog = (ActionsDialog)this.first;
         ActionItem item = (ActionItem)this.second;
         // Cases 23 to 25 each wrap the item in a small task whose kind byte picks its behavior,
         // and hand that task to runAction.
         dialog.runAction(new ByteSwitchInvoker(item, (byte)0));
         return mc9.a;
      }
      case 24: {
         ComposeDialog dialog = (ActionsSheet)this.first;
         ActionItem item = (ActionItem)this.second;
         dialog.runAction(new ByteSwitchInvoker(item, (byte)1));
         return mc9.a;
      }
      case 25: {
         ComposeDialog dialog = (ActionsSheet)this.first;
         SheetAction action = (SheetAction)this.second;
         dialog.runAction(new SheetActionTask(action, (byte)1));
         return mc9.a;
      }
      case 26: {
         TypedHolder holder = (TypedHolder)this.first;
         PendingCallback callback = (PendingCallback)this.second;
         // The callback runs only if the counter reads zero at the moment this branch runs.
         if(((Counter)holder.primary).get() == 0){
            callback.invoke();
         }

         return mc9.a;
      }
      case 27: {
         Context context = (Context)this.first;
         AuthState position = ((EditController)this.second).currentState().position;
         String formatted;
         // A missing position, a null formatted string, or text that is empty after jh8.a0 skips
         // both the clipboard and the toast.
         if(position != null){
            formatted = LifecycleScopesKt.formatCoordinates(position, context);
         } else {
            formatted = null;
         }

         if(formatted != null){
            text = jh8.a0(formatted).toString();
         }

         if(text == null){
            text = "";
         }

         if(text.length() != 0){
            ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
            // With no ClipboardManager the copy is skipped, but the toast is still shown.
            if(clipboard != null){
               clipboard.setPrimaryClip(ClipData.newPlainText("Coordinates", text));
            }

            Toast.makeText(context, "Coordinates copied", 0).show();
         }

         return mc9.a;
      }
      case 28: {
         NamedColor state = (NamedColor)this.first;
         xa3 action = (xa3)this.second;
         // The action runs only when the state is not loading and has no job, so invoking this
         // while busy does nothing.
         if(!state.loading && state.job == null){
            action.invoke();
         }

         return mc9.a;
      }
      default:
         ((ab3)this.first).invoke(((PlanItem)this.second).value);
         return mc9.a;
      }
   }
}
