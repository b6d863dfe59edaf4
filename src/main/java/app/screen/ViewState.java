/*
 * Base for page states that pair a MutableLiveData with a resettable flag, with nested subclasses
 * for age restriction, gender, birthday, buttons and name pages. Each subclass passes its live
 * data to a base constructor. All but ButtonsState pass mask 2, so resettable ends up false, while
 * ButtonsState uses the marker constructor to store true.
 */
package app.screen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDate;

import ru.syreno.data.model.Gender;

public abstract class ViewState<T> {

    public final MutableLiveData<T> liveData;

    public final boolean resettable;

    // Bit 2 of the mask marks "resettable" as omitted, in which case it defaults to false.
    public ViewState(MutableLiveData mutableLiveData, boolean resettable, int defaultsMask) {
        // Only the bit with value 2 is tested: mask 2 or 3 gives false whatever resettable says,
        // while mask 0 keeps the passed value.
        boolean resettableValue = (defaultsMask & 2) != 0 ? false : resettable;
        this.liveData = mutableLiveData;
        this.resettable = resettableValue;
    }

    /**
     * Stores both values unchanged; the marker argument only tells this constructor apart from the
     * mask one.
     */
    public ViewState(MutableLiveData mutableLiveData, boolean resettable, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this.liveData = mutableLiveData;
        this.resettable = resettable;
    }

    public static final class AgeRestrictionState extends ViewState<Integer> {

        public final List<Integer> ageRestrictions;

        public final int selectedAge;

        public final Map<String, String> postersUrls;

        public AgeRestrictionState(MutableLiveData<Integer> ageRestriction, List<Integer> ageRestrictions, int selectedAge, Map<String, String> postersUrls) {
            // Mask 2 makes resettable false regardless of the false also passed here.
            super(ageRestriction, false, 2);
            Intrinsics.checkNotNullParameter(ageRestriction, "ageRestriction");
            Intrinsics.checkNotNullParameter(ageRestrictions, "ageRestrictions");
            Intrinsics.checkNotNullParameter(postersUrls, "postersUrls");
            this.ageRestrictions = ageRestrictions;
            this.selectedAge = selectedAge;
            this.postersUrls = postersUrls;
        }
    }

    public static final class GenderState extends ViewState<Gender> {

        public GenderState(MutableLiveData<Gender> gender) {
            super(gender, false, 2);
            Intrinsics.checkNotNullParameter(gender, "gender");
        }
    }

    public static final class BirthdayState extends ViewState<LocalDate> {

        public BirthdayState(MutableLiveData<LocalDate> birthday) {
            super(birthday, false, 2);
            Intrinsics.checkNotNullParameter(birthday, "birthday");
        }
    }

    public static final class ButtonsState extends ViewState<String> {

        /**
         * The incoming list, typed with a wildcard subtype, is stored as the same object through
         * an unchecked cast.
         */
        public final List<PageView<?>> buttons;

        /**
         * onAction is not null-checked, unlike buttons.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onAction;

        public ButtonsState(MutableLiveData<String> data, List<? extends PageView<?>> buttons, kotlin.jvm.functions.Function0<kotlin.Unit> onAction) {
            super(data, true, null);
            Intrinsics.checkNotNullParameter(buttons, "buttons");
            this.buttons = (List<PageView<?>>) (List) buttons;
            this.onAction = onAction;
        }
    }

    public static final class NameState extends ViewState<String> {

        public final LiveData<String> avatarUrl;

        /**
         * Holds currentName, which is separate from the live data passed as name; it is not
         * null-checked.
         */
        public final String name;

        public NameState(MutableLiveData<String> name, String currentName, LiveData<String> avatarUrl) {
            super(name, false, 2);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
            this.name = currentName;
            this.avatarUrl = avatarUrl;
        }
    }
}
