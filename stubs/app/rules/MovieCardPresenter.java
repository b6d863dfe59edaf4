package app.rules;

/**
 * Stand-in for the measurement library's user property call (Firebase is not on the class path):
 * run on the core's executor, it sets the named property to the value, or clears it for null.
 */
public final class MovieCardPresenter implements Runnable {
    public final AnalyticsCore core;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean internal;

    public MovieCardPresenter(AnalyticsCore core, String origin, String name, Object value, boolean internal) {
        this.core = core;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.internal = internal;
    }

    @Override
    public void run() {
        if (value == null) {
            core.userProperties.remove(name);
        } else {
            core.userProperties.put(name, value);
        }
    }
}
