/*
 * Checks Stash, the per-account store of named cells. The tests cover how merge settles conflicts
 * by each cell's timestamp, that unknown cell names are ignored, that an empty stash serialises to
 * no JSON, and that a stash survives parceling. Stashes are built from JSON, from pin codes, or
 * from an empty one through withCell.
 */
package com.yandex.passport.account;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** An account's stash: which cells it takes and how two copies of it merge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StashTest {

    /**
     * Each cell value in this JSON can sit next to a "timestamp_"-prefixed key holding the time it
     * was set.
     */
    private static Stash json(String body) {
        return Stash.Companion.getFactory().fromJson(body);
    }

    @Test
    public void newerUserSetValueWinsAndTieGoesToOther() {
        // The timestamps are 5 and 9, so "2" must win in both merge directions; the order of the
        // call does not matter when the timestamps differ.
        Stash old = json("{\"disk_pin_code\":\"1\",\"timestamp_disk_pin_code\":\"5\"}");
        Stash newer = json("{\"disk_pin_code\":\"2\",\"timestamp_disk_pin_code\":\"9\"}");
        assertEquals("2", old.merge(newer).getCell(StashCell.DISK_PIN_CODE));
        assertEquals("2", newer.merge(old).getCell(StashCell.DISK_PIN_CODE));

        // With equal timestamps of 5 and 5, the stash passed to merge wins, so the result is "3"
        // rather than "1".
        Stash tie = json("{\"disk_pin_code\":\"3\",\"timestamp_disk_pin_code\":\"5\"}");
        assertEquals("3", old.merge(tie).getCell(StashCell.DISK_PIN_CODE));
    }

    @Test
    public void timestampedDeletionRemovesUntimestampedValue() {
        Stash kept = json("{\"mail_pin_code\":\"7\"}");
        // A null value written with the flag set must count as a timestamped deletion, which beats
        // "7" because "7" carries no timestamp.
        Stash deleted = Stash.Companion.getFactory().empty().withCell(StashCell.MAIL_PIN_CODE, null, true);
        assertNull(kept.merge(deleted).getCell(StashCell.MAIL_PIN_CODE));
    }

    @Test
    public void unknownCellIsIgnoredAndEmptyStashHasNoJson() {
        Stash empty = Stash.Companion.getFactory().empty();
        // assertSame requires that the stash be returned unchanged, as the same instance, when the
        // cell name is unknown.
        assertSame(empty, empty.withCell("no_such_cell", "x", true));
        // An empty stash gives null, not an empty JSON object.
        assertNull(empty.toJson());
    }

    @Test
    public void parcelRoundTripKeepsCells() {
        Stash stash = Stash.Companion.getFactory().fromPinCodes("11", "22");
        Parcel parcel = Parcel.obtain();
        stash.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start at the end of
        // the written data.
        parcel.setDataPosition(0);
        assertEquals(stash, Stash.CREATOR.createFromParcel(parcel));
    }
}
