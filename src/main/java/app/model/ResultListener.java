/*
 * Callback that receives a SendGiftRes response through its single onResult method.
 */
package app.model;

import app.karaoke.message.SendGiftRes;

public interface ResultListener {
    void onResult(SendGiftRes resp);
}
