/*
 * Feeds menu items to a popup list. overflowOnly chooses between the menu's non-action items and
 * all its visible items. selectedIndex holds the position of the menu's expanded item, or -1.
 * getCount and getItem both treat that position as removed, so the list shows every item except
 * that one. notifyDataSetChanged recomputes selectedIndex before the list reloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuPopupAdapter extends BaseAdapter {
   public boolean forceShowIcon;
   /**
    * -1 means no item is hidden.
    */
   public int selectedIndex = -1;
   public final boolean overflowOnly;
   public final LayoutInflater inflater;
   public final int itemLayoutRes;
   public final MenuModel menu;

   public MenuPopupAdapter(MenuModel menu, LayoutInflater inflater, boolean overflowOnly, int itemLayoutRes) {
      this.overflowOnly = overflowOnly;
      this.inflater = inflater;
      this.menu = menu;
      this.itemLayoutRes = itemLayoutRes;
      this.syncSelectedIndex();
   }

   // Finds the position of the expanded item so that it can be hidden from the list.
   public final void syncSelectedIndex() {
      MenuModel menu = this.menu;
      MenuItemModel expanded = menu.expandedItem;
      if (expanded != null) {
         // The expanded item is looked up in nonActionItems after prepareItems and matched by
         // identity, not by equals.
         menu.prepareItems();
         ArrayList items = menu.nonActionItems;
         int i = 0;

         for(int size = items.size(); i < size; ++i) {
            if ((MenuItemModel)items.get(i) == expanded) {
               this.selectedIndex = i;
               return;
            }
         }
      }

      this.selectedIndex = -1;
   }

   @Override
   public final MenuItemModel getItem(int position) {
      MenuModel menu = this.menu;
      ArrayList items;
      if (this.overflowOnly) {
         menu.prepareItems();
         items = menu.nonActionItems;
      } else {
         items = menu.visibleItems();
      }

      int selected = this.selectedIndex;
      // Positions at or after the hidden one move up by one: with selectedIndex 2, position 2
      // returns the item at 3.
      if (selected >= 0 && position >= selected) {
         position = position + 1;
      }

      return (MenuItemModel)items.get(position);
   }

   @Override
   public final int getCount() {
      MenuModel menu = this.menu;
      ArrayList items;
      if (this.overflowOnly) {
         menu.prepareItems();
         items = menu.nonActionItems;
      } else {
         items = menu.visibleItems();
      }

      int count;
      if (this.selectedIndex < 0) {
         count = items.size();
      } else {
         // One fewer, because the expanded item is skipped.
         count = items.size() - 1;
      }

      return count;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View view, ViewGroup parent) {
      if (view == null) {
         // New rows are inflated without being attached to parent; the list view adds them itself.
         view = this.inflater.inflate(this.itemLayoutRes, parent, false);
      }

      int groupId = this.getItem(position).groupId;
      int previousGroupId = groupId;
      // The first row compares its group with itself, so it never gets a divider. A later row gets
      // one when its group differs from the row above and the menu has dividers enabled.
      if (position - 1 >= 0) {
         previousGroupId = this.getItem(position - 1).groupId;
      }

      ListMenuItemView itemView = (ListMenuItemView)view;
      itemView.setGroupDividerEnabled(this.menu.dividersEnabled() && groupId != previousGroupId);
      // The same view is cast to both ListMenuItemView and MenuItemViewHolder, so the inflated
      // layout must be both.
      MenuItemViewHolder holder = (MenuItemViewHolder)view;
      if (this.forceShowIcon) {
         itemView.setForceShowIcon(true);
      }

      holder.initialize(this.getItem(position));
      return view;
   }

   @Override
   public final void notifyDataSetChanged() {
      this.syncSelectedIndex();
      // Recomputing first keeps getCount correct when the list asks for it after this change.
      super.notifyDataSetChanged();
   }
}
