package deferred

/**
 * A value that is provided later: its handlers get the provider to read it from.
 */
class DeferredValue private constructor() {

    interface Handler<T> {
        fun handle(provider: ValueProvider<T>)
    }
}
