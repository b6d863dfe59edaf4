/*
 * Presents one PassportUid value built from two stored keys: the environment as an int and the uid
 * as a long. Reads rebuild the PassportUid from both preferences. Writes split it back into them,
 * or reset both to 0 when there is nothing valid to store.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportUid;

import text2.ChannelListMapper;
import ui.selection.ValueHolder;

public final class PassportUidPreference implements ValueHolder, preferences.Preference {
    public final PassportEnvironmentPreference environmentPreference;
    public final PassportUidValuePreference valuePreference;

    public PassportUidPreference(SharedPreferences sharedPreferences) {
        this.environmentPreference = new PassportEnvironmentPreference(sharedPreferences);
        this.valuePreference = new PassportUidValuePreference(sharedPreferences);
    }

    @Override
    public final Object getItem() {
        Object item = this.valuePreference.getItem();
        // The stored long counts only if ChannelListMapper.isNotEmpty accepts it; otherwise
        // getItem returns null.
        boolean isValid = ChannelListMapper.isNotEmpty(((Number) item).longValue());
        PassportUid passportUid = null;
        Number number = (Long) (!isValid ? null : item);
        if (number != null) {
            long longValue = number.longValue();
            // The environment int is read only once the value has passed the check. It is turned
            // back into a PassportEnvironment before the uid is built.
            passportUid = PassportUid.Factory.from(PassportEnvironment.Factory.from(((Number) this.environmentPreference.getItem()).intValue()), longValue);
        }
        return passportUid;
    }

    @Override
    public final void accept(Object obj) {
        setItem(obj);
    }

    @Override
    public final void setItem(Object obj) {
        kotlin.Unit unit = null;
        PassportUid passportUid = (PassportUid) obj;
        if (passportUid != null) {
            // A uid whose value fails the same isNotEmpty check used by getItem is treated like
            // null, so setItem and getItem agree on what a stored uid looks like.
            if (!ChannelListMapper.isNotEmpty(passportUid.getValue())) {
                passportUid = null;
            }
            if (passportUid != null) {
                // Each setItem below runs its own edit and apply, so the environment and the value
                // are written as two separate changes, environment first.
                this.environmentPreference.setItem(Integer.valueOf(passportUid.getEnvironment().getInteger()));
                this.valuePreference.setItem(Long.valueOf(passportUid.getValue()));
                unit = kotlin.Unit.INSTANCE;
            }
        }
        // A missing or invalid uid resets both stored values
        if (unit == null) {
            this.environmentPreference.setItem(0);
            this.valuePreference.setItem(0L);
        }
    }
}
