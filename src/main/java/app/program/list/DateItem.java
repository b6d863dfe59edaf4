/*
 * Immutable value that is compared on both of its fields. DayContentPresenter uses dayStart to
 * build the row label and firstProgram to decide whether the day is over.
 */
package app.program.list;

import java.util.Date;

import app.tv.model.TvProgram;

import kotlin.jvm.internal.Intrinsics;

/** Date and the first {@link TvProgram} on that date. */
public final class DateItem {

    public final Date dayStart;
    public final TvProgram firstProgram;

    public DateItem(Date dayStart, TvProgram firstProgram) {
        Intrinsics.checkNotNullParameter(firstProgram, "firstProgram");
        this.dayStart = dayStart;
        this.firstProgram = firstProgram;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateItem)) {
            return false;
        }
        DateItem dateItem = (DateItem) o;

        // Intrinsics.areEqual tolerates nulls and treats two null values as equal.
        if (!Intrinsics.areEqual(this.dayStart, dateItem.dayStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstProgram, dateItem.firstProgram)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier over the same fields that
        // equals compares, so equal items hash alike.
        int result = 0;
        result = 31 * result + this.dayStart.hashCode();
        result = 31 * result + this.firstProgram.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DateItem(dayStart=" + this.dayStart + ", firstProgram=" + this.firstProgram + ')';
    }

}
