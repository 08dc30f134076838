/*
 * Routes Android Handler messages to UGCVideoProcessor.handleMessage, so a Handler can be built
 * with this callback instead of a subclass.
 */
package com.tencent.ugc;

import android.os.Handler;
import android.os.Message;

final class MessageHandlerCallback implements Handler.Callback {
    private final UGCVideoProcessor processor;

    private MessageHandlerCallback(UGCVideoProcessor processor) {
        this.processor = processor;
    }

    public static Handler.Callback create(UGCVideoProcessor processor) {
        return new MessageHandlerCallback(processor);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // A true result tells Handler that the message is consumed, and Handler's own
        // handleMessage is then skipped.
        return this.processor.handleMessage(message);
    }
}
