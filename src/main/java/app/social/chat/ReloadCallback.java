/*
 * A single-method notification attached and detached through CozeChatManager's reload callback
 * methods.
 */
package app.social.chat;

public interface ReloadCallback {

    void onUpdate();

}
