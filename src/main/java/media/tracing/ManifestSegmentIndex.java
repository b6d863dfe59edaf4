/*
 * The single index field holds a different kind of object depending on the constructor: a
 * TimeUnit, a String id, a recorder map, a Delegate or a d_2. Each method casts index to the type
 * it needs, so a method only works on instances made by the matching constructor and throws
 * ClassCastException otherwise. The c_2 overrides read parallel arrays of a d_2 and shift times by
 * timeOffsetUs. getRecorder uses the map created by the no-argument constructor.
 */
package media.tracing;

import a2.c_2;

import android.util.DisplayMetrics;

import androidx.collection.SimpleArrayMap;

import app.util.DeviceInfo2;

import b2.h_2;

import c1.d_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import metrics.Recorder;
import metrics.Recorders;

import support.Delegate;

public class ManifestSegmentIndex implements c_2 {
	/**
	 * Added to a time before searching e and subtracted from values read from e. The no-argument
	 * constructor fills it with a clock tick count instead.
	 */
	public long timeOffsetUs;
	public final Object index;

	public ManifestSegmentIndex(long timeOffsetUs, TimeUnit unit) {
		this.timeOffsetUs = timeOffsetUs;
		index = unit;
	}

	public ManifestSegmentIndex(String id, long timeOffsetUs) {
		index = id;
		this.timeOffsetUs = timeOffsetUs;
	}

	// returns the cached recorder for name, creating it on first use
	public Recorder getRecorder(String name) {
		Recorder recorder = (Recorder) ((SimpleArrayMap) index).get(name);
		if (recorder == null) {
			TimeUnit unit = TimeUnit.MILLISECONDS;
			// toMillis on MILLISECONDS returns its argument unchanged, so 10, 500000 and 100 reach
			// the recorder as written.
			recorder = Recorders.create(name, unit.toMillis(10L), unit.toMillis(500000L), 100);
			((SimpleArrayMap) index).put(name, recorder);
		}
		return recorder;
	}

	@Override
	public long b(long timeUs) {
		// The argument is cast to int and used as an array position. With e[1] = 1000 and an
		// offset of 500, b(1) returns 500.
		return ((d_2) index).e[(int) timeUs] - timeOffsetUs;
	}

	@Override
	public long c(long j, long j2) {
		// Reads the d array at position j; j2 is ignored.
		return ((d_2) index).d[(int) j];
	}

	/**
	 * Returns fixed answers whatever the arguments, as do e, i and j.
	 */
	@Override
	public long d(long j, long j2) {
		return 0L;
	}

	@Override
	public long e(long timeUs, long duration) {
		return C.TIME_UNSET;
	}

	@Override
	public h_2 f(long j) {
		// Reads c and b at the same position j.
		return new h_2(null, ((d_2) index).c[(int) j], ((d_2) index).b[(int) j]);
	}

	@Override
	public long g(long timeUs, long durationUs) {
		d_2 index = (d_2) this.index;
		// Finds the last entry not greater than the shifted time, clamped to 0 when the time is
		// below the first entry. With e = {0, 1000, 2000} and an offset of 500, g(1200) searches
		// for 1700 and returns 1.
		return Util.binarySearchFloor(index.e, timeUs + timeOffsetUs, true, true);
	}

	@Override
	public long h(long j) {
		// Both h and k return a_6 regardless of their arguments.
		return ((d_2) index).a_6;
	}

	@Override
	public boolean i() {
		return true;
	}

	@Override
	public long j() {
		return 0L;
	}

	@Override
	public long k(long j, long j2) {
		return ((d_2) index).a_6;
	}

	public ManifestSegmentIndex(Delegate delegate) {
		// A null delegate throws NullPointerException with the message "null reference".
		Objects.requireNonNull(delegate, "null reference");
		index = delegate;
	}

	public ManifestSegmentIndex() {
		index = new SimpleArrayMap<>();
		// reading this field initialises DeviceInfo2
		AtomicReference<DisplayMetrics> displayMetrics = DeviceInfo2.cachedDisplayMetrics;
		timeOffsetUs = DeviceInfo2.ClockTicks.clockTicks;
	}

	public ManifestSegmentIndex(d_2 chunkIndex, long j) {
		index = chunkIndex;
		timeOffsetUs = j;
	}
}
