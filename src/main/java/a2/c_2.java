package a2;

import b2.h_2;

/**
 * An index of media segments: numbers, times and ranges of the segments of one representation.
 */
public interface c_2 {
	long b(long segmentNum);

	long c(long segmentNum, long periodDurationUs);

	long d(long periodDurationUs, long nowUnixTimeUs);

	long e(long periodDurationUs, long nowUnixTimeUs);

	h_2 f(long segmentNum);

	long g(long timeUs, long periodDurationUs);

	long h(long periodDurationUs);

	boolean i();

	long j();

	long k(long periodDurationUs, long nowUnixTimeUs);
}
