package app.flutter;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The typed message API between native code and Flutter: native sends a message to Flutter through
 * FlutterApi, and Flutter's messages reach the listener set up on messageListener.
 */
public class FlutterPigeonApi {
    public static final String NATIVE_TO_FLUTTER = "dev.flutter.pigeon.FlutterApi.sendMessage";
    public static final String FLUTTER_TO_NATIVE = "dev.flutter.pigeon.NativeApi.flutterSendMessage";

    public interface Reply<T> {
        void reply(T reply);
    }

    public static class MessageBuilder {
        private String message;

        public void setMessage(String message) {
            this.message = message;
        }

        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("message", message);
            return map;
        }
    }

    public static class FlutterMessage {
        private final String content;

        public FlutterMessage(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public interface FlutterMessageListener {
        void flutterSendMessage(FlutterMessage msg);
    }

    public static class FlutterApi {
        private final MethodChannel channel;

        public FlutterApi(BinaryMessenger messenger) {
            channel = new MethodChannel(messenger, NATIVE_TO_FLUTTER);
        }

        public void sendMessage(MessageBuilder message, Reply<Void> callback) {
            channel.invokeMethod("sendMessage", message.toMap(), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    callback.reply(null);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    callback.reply(null);
                }

                @Override
                public void notImplemented() {
                    callback.reply(null);
                }
            });
        }
    }

    public static final MessageListenerSetup messageListener = new MessageListenerSetup();

    public static class MessageListenerSetup {
        public void setup(BinaryMessenger messenger, FlutterMessageListener listener) {
            MethodChannel channel = new MethodChannel(messenger, FLUTTER_TO_NATIVE);
            if (listener == null) {
                channel.setMethodCallHandler(null);
                return;
            }
            channel.setMethodCallHandler((call, result) -> {
                Object content = call.argument("content");
                listener.flutterSendMessage(new FlutterMessage(content == null ? null : content.toString()));
                result.success(null);
            });
        }
    }
}
