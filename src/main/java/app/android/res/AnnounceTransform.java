/*
 * Kotlin function type taking a no-argument Unit action and returning Unit.
 */
package app.android.res;

public interface AnnounceTransform extends kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function0<? extends kotlin.Unit>, kotlin.Unit> {
}
