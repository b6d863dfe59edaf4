/*
 * Supplies a single int count through getCount.
 */
package app.android.res;

public interface IntSource {
	int getCount();
}
