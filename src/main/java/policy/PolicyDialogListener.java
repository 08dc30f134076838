package policy;

/** Told whether the user accepted or refused the policy popup. */
public interface PolicyDialogListener {
    void onAccept();

    void onCancel();
}
