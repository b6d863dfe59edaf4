/*
 * Contract for objects that expose their state as a MutableLiveData of T.
 */
package accountstate;

import androidx.lifecycle.MutableLiveData;

public interface StateOwner<T> {
    MutableLiveData<T> getState();
}
