/*
 * Ties the base debugger to an event reporter and a device id holder, and adds no behaviour of its
 * own.
 */
package app.debug;

import ru.syreno.data.debug.BaseDebugger;

import ui.selection.ValueHolder;

public final class DefaultDebugger extends BaseDebugger {
    public DefaultDebugger(EventReporter eventSender, ValueHolder<String> deviceIdProvider) {
        super(eventSender, deviceIdProvider);
    }
}
