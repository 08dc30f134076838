/*
 * One quick-chat phrase; text is filled from a chat element's content attribute.
 */
package app.chat;

/**
 * 快捷话语条目
 */
public class ChatPhrase {
    public String text = "";
    public ChatPhrase() {
    }
}
