/*
 * A two-way outcome callback, attached with CozeChatManager.addCallback and detached with
 * removeCallback.
 */
package app.social.chat;

public interface ChatEventCallback {

    void onConfirm();

    void onCancel();

}
