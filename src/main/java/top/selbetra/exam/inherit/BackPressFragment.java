/*
 * Lets a fragment report, as a boolean, whether it handles a back press.
 */
package top.selbetra.exam.inherit;

public interface BackPressFragment {
    boolean handleBackPress();
}
