/*
 * Holds a pair of passport UIDs as observable state; getState returns the same public field.
 */
package accountstate;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.api.PassportUid;

import kotlin.Pair;

public final class UidPairState implements StateOwner<Pair<PassportUid, PassportUid>> {
    /**
     * Starts empty, so observers see nothing until a value is set.
     */
    public final MutableLiveData<Pair<PassportUid, PassportUid>> state = new MutableLiveData<>();

    @Override
    public MutableLiveData<Pair<PassportUid, PassportUid>> getState() {
        return this.state;
    }
}
