package app.event;

/**
 * General notice posted on EventBus to the pages that subscribe to it.
 */
public class MessageEvent {
}
