/*
 * Lets a fragment answer, as a boolean, whether it supports collapsing.
 */
package top.selbetra.exam.inherit;

public interface CollapseControllingFragment {
    boolean supportsCollapse();
}
