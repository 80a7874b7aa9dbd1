/*
 * Lets a fragment list the permission strings it requires.
 */
package top.selbetra.exam.inherit;

public interface PermissionsFragment {

    String[] requiredPermissions();
}
