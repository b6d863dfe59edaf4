package app.network;

/**
 * The destination that stored events are sent to: the uploader schedules, stores and sends events
 * per context.
 */
public final class EventContext {
}
