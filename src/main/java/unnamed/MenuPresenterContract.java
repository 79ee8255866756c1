/*
 * Declares what a menu presenter offers: setup with a context and menu, expanding and collapsing
 * items, flagging items, submenu selection, refresh, menu-closed handling and a callback setter.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenterContract {
   boolean collapseItem(MenuItemModel item);

   boolean expandItem(MenuItemModel item);

   boolean flagItems();

   void init(Context context, MenuModel menu);

   void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(SubMenuModel subMenu);

   void refresh();

   void setCallback(MenuPresenterCallback callback);
}
