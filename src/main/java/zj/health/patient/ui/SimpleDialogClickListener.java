/*
 * Callback for the two buttons of SimpleDialogFragment. The right button passes three strings, and
 * SimpleListener leaves the left-button handler empty.
 */
package zj.health.patient.ui;

public interface SimpleDialogClickListener {

    void onDialogLeftBtnClick(SimpleDialogFragment dialog);

    void onDialogRightBtnClick(SimpleDialogFragment dialog,String first,String second,String third);

    public abstract class SimpleListener implements SimpleDialogClickListener{

    @Override
    public void onDialogLeftBtnClick(SimpleDialogFragment dialog) {

    }

    }
}
