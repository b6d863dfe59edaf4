package app.android.res;

import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MutableLiveData} whose value access is synchronized and which ignores setting an equal value.
 */
public final class SynchronizedLiveData<T> extends MutableLiveData<T> {

	public final Object lock = new Object();

	@Override
	public T getValue() {
		synchronized (lock) {
			return super.getValue();
		}
	}

	@MainThread
	@Override
	public void setValue(T value) {
		synchronized (lock) {
			// An equal value is dropped, so observers are not notified again when the same value
			// is set twice.
			if (!Intrinsics.areEqual(super.getValue(), value)) {
				super.setValue(value);
			}
		}
	}
}
