/*
 * Contracts for a view bound to a MenuBuilder, and for item views each bound to one MenuItemImpl.
 */
package app.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuView {
    void initialize(MenuBuilder menu);

    interface ItemView {
        void initialize(MenuItemImpl itemData, int menuType);

        MenuItemImpl getItemData();

        boolean prefersCondensedTitle();
    }
}
