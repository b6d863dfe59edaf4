package c1;

/**
 * A link between traced tasks, known by its id.
 */
public final class w_2 {
	public final long a;

	public w_2(long id) {
		a = id;
	}
}
