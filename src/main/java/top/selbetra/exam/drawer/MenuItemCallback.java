/*
 * Receives a drawer menu click with the navigation items and an animation flag.
 */
package top.selbetra.exam.drawer;

import android.view.MenuItem;

import java.util.List;

public interface MenuItemCallback {

    void menuItemClicked(List<NavItem> mNavItems, MenuItem menuItem, boolean isAnimate);
}
