/*
 * Called on a click of a new tab, or of the current one.
 */
package com.app.shanghai.library.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
