/*
 * BaseObserver subclass that adds nothing and keeps every inherited callback as it is.
 */
package app.android.res;

public final class EmptyObserver<T> extends BaseObserver<T> {
}
