package c1;

/**
 * The chunks of a stream: for each, its size, byte offset, duration and start time.
 */
public final class d_2 {
	public final int a_6;
	public final int[] b;
	public final long[] c;
	public final long[] d;
	public final long[] e;

	public d_2(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
		a_6 = sizes.length;
		b = sizes;
		c = offsets;
		d = durationsUs;
		e = timesUs;
	}
}
