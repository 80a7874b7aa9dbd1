package top.selbetra.exam.drawer;

/**
 * One item of the navigation drawer, as handed to MenuItemCallback.
 */
public class NavItem {
}
