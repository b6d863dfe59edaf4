package b2;

/**
 * A byte range of a resource: where it starts and how long it is, under a reference that may be
 * null.
 */
public final class h_2 {
	public final String reference;
	public final long start;
	public final long length;

	public h_2(String reference, long start, long length) {
		this.reference = reference;
		this.start = start;
		this.length = length;
	}
}
