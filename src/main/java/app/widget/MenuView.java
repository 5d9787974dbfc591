package app.widget;

/**
 * A view that shows a MenuBuilder; each item is drawn through an ItemView that receives a menu
 * type at initialize.
 */
public interface MenuView {
    void initialize(MenuBuilder menu);

    interface ItemView {
        void initialize(MenuItemData itemData, int menuType);

        MenuItemData getItemData();

        boolean prefersCondensedTitle();
    }
}
