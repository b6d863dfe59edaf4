/*
 * Default item offset helper; it returns 0 for any policy and position.
 */
package app.tv.rows;

public final class LayoutDefaults {
    public static int getDefaultOffset(ItemLayoutPolicy policy, int position) {
        return 0;
    }

}
