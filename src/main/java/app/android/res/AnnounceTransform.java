package app.android.res;

/**
 * Function type over the listed generic arguments; it adds no members.
 */
public interface AnnounceTransform extends ml.l_2<ml.a_2<? extends kotlin.Unit>, kotlin.Unit> {
}
