package app.rules;

import com.google.android.gms.internal.measurement.b_2;

/** The event rules run on, as a value of the rule language; it is not a number. */
public final class EventValue implements Value {
    public final b_2 event;

    public EventValue(b_2 event) {
        this.event = event;
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }
}
