/*
 * Contract that ListViewScroll uses to show the footer, set its text from a string resource and
 * attach its view.
 */
package zj.health.patient.list;

import android.view.View;

public interface OnListFootListener {
    void setLoadText(int resId);
    void gone(boolean flag);

    boolean isVisibility();
    View getView();
}
