/*
 * Three callbacks signalling that a dialog was shown, hidden or closed.
 */
package app.html;

public interface DialogListener {
    void onShow();
    void onHide();
    void onClose();
}
