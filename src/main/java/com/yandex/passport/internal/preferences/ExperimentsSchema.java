/*
 * Declares each experiment flag with its storage key and reads its current value from
 * ExperimentsStorage. Each flag is an ExperimentItem, and getValue passes the flag's stored
 * string, or null when there is none, to that item's parse. Each typed getter below is one call of
 * getValue for a single flag. ITEMS fixes which flags are known and their order, and other code,
 * such as FrozenExperiments.Factory, iterates over it.
 */
package com.yandex.passport.internal.preferences;

import androidx.annotation.NonNull;

import com.yandex.passport.core.experiments.CheckboxMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sign-in flow's experiment flags, read from what the server last sent (ExperimentsStorage);
 * a flag the server did not send has its default.
 */
public class ExperimentsSchema {

    /**
     * The string is both the storage key and the name the server uses. Renaming it loses any value
     * already stored under the old name.
     */
    public static final BooleanPreference ACCOUNT_SHARING_DISABLED = new BooleanPreference("account_sharing_disabled", false);
    public static final BooleanPreference PHONE_EXPERIMENT = new BooleanPreference("lite_reg_phone", false);
    public static final BooleanPreference NAME_EXPERIMENT = new BooleanPreference("lite_reg_name", false);
    public static final BooleanPreference LOGIN_EXPERIMENT = new BooleanPreference("lite_reg_login", false);
    public static final BooleanPreference UNSUBSCRIBE_MAILING = new BooleanPreference("unsubscribe_mailing", false);
    public static final BooleanPreference FLASH_CALL = new BooleanPreference("flash_call", false);
    public static final BooleanPreference LITE_REGISTRATION = new BooleanPreference("lite_registration", false);
    /**
     * POPUP_ANIMATION and WEB_AM are the only boolean flags here built with true; every other one
     * passes false.
     */
    public static final BooleanPreference POPUP_ANIMATION = new BooleanPreference("popup_animation", true);
    public static final BooleanPreference PASSWORD_CREATION_DISABLED = new BooleanPreference("password_creation_disabled", false);
    public static final BooleanPreference NEO_PHONISH_REGISTRATION = new BooleanPreference("neo_phonish_registration", false);
    public static final BooleanPreference NEO_PHONISH = new BooleanPreference("neo_phonish", false);
    public static final BooleanPreference SOCIAL_AUTH_DISABLED = new BooleanPreference("social_auth_disabled", false);
    public static final BooleanPreference WEB_AM = new BooleanPreference("web_am", true);
    public static final BooleanPreference LOGO_TEXT = new BooleanPreference("logo_text", false);
    public static final BooleanPreference ACCOUNT_SELECTOR_REDESIGN = new BooleanPreference("account_selector_redesign", false);
    /**
     * The enum flags also get every constant of their enum through values().
     */
    public static final EnumPreference<SmartLockMode> SMART_LOCK_MODE = new EnumPreference<>("smart_lock_mode", SmartLockMode.DISABLED, SmartLockMode.values());
    public static final EnumPreference<CheckboxMode> CHECKBOX_MODE = new EnumPreference<>("checkbox_mode", CheckboxMode.HIDDEN, CheckboxMode.values());

    /** Every flag, in the order the web page gets them. */
    public static final Items ITEMS = new Items(Arrays.<ExperimentItem<?>>asList(
            ACCOUNT_SHARING_DISABLED, PHONE_EXPERIMENT, NAME_EXPERIMENT, LOGIN_EXPERIMENT, UNSUBSCRIBE_MAILING,
            FLASH_CALL, LITE_REGISTRATION, POPUP_ANIMATION, PASSWORD_CREATION_DISABLED, NEO_PHONISH_REGISTRATION,
            NEO_PHONISH, SOCIAL_AUTH_DISABLED, WEB_AM, SMART_LOCK_MODE, CHECKBOX_MODE, LOGO_TEXT, ACCOUNT_SELECTOR_REDESIGN));

    /**
     * Only flags listed in ITEMS reach FrozenExperiments.Factory, so a new flag must be added to
     * ITEMS as well as declared.
     */
    public static final class Items {
        private final List<ExperimentItem<?>> items;

        Items(List<ExperimentItem<?>> items) {
            // The read-only view is backed by the Arrays.asList list, so its order is the ITEMS
            // order and callers cannot change it.
            this.items = Collections.unmodifiableList(items);
        }

        @NonNull
        public List<ExperimentItem<?>> getItems() {
            return this.items;
        }
    }

    /**
     * FrozenExperiments.Factory reads raw strings straight from this field, without going through
     * parse.
     */
    @NonNull
    public final ExperimentsStorage storage;

    public ExperimentsSchema(@NonNull ExperimentsStorage storage) {
        this.storage = storage;
    }

    /** Whether the server sent this flag. */
    public boolean contains(@NonNull ExperimentItem<?> item) {
        // Only the presence of a stored string is checked, so a flag whose stored value equals its
        // default still counts as sent.
        return this.storage.getString(item.getName()) != null;
    }

    public <T> T getValue(@NonNull ExperimentItem<T> item) {
        // When nothing is stored, parse gets null, and the result is whatever the item turns null
        // into.
        return item.parse(this.storage.getString(item.getName()));
    }

    public boolean isAccountSharingDisabled() {
        // Unboxes the Boolean from getValue, so the boolean items' parse must never return null,
        // even for an unset flag.
        return getValue(ACCOUNT_SHARING_DISABLED);
    }

    public boolean isPhoneExperimentOn() {
        return getValue(PHONE_EXPERIMENT);
    }

    public boolean isNameExperimentOn() {
        return getValue(NAME_EXPERIMENT);
    }

    public boolean isLoginExperimentOn() {
        return getValue(LOGIN_EXPERIMENT);
    }

    public boolean isUnsubscribeMailingEnabled() {
        return getValue(UNSUBSCRIBE_MAILING);
    }

    public boolean isFlashCallEnabled() {
        return getValue(FLASH_CALL);
    }

    public boolean isLiteRegistrationEnabled() {
        return getValue(LITE_REGISTRATION);
    }

    public boolean isPopupAnimationEnabled() {
        return getValue(POPUP_ANIMATION);
    }

    public boolean isPasswordCreationDisabled() {
        return getValue(PASSWORD_CREATION_DISABLED);
    }

    public boolean isNeoPhonishRegistrationEnabled() {
        return getValue(NEO_PHONISH_REGISTRATION);
    }

    public boolean isNeoPhonishEnabled() {
        return getValue(NEO_PHONISH);
    }

    public boolean isSocialAuthDisabled() {
        return getValue(SOCIAL_AUTH_DISABLED);
    }

    public boolean isWebAmEnabled() {
        return getValue(WEB_AM);
    }

    @NonNull
    public SmartLockMode getSmartLockMode() {
        return getValue(SMART_LOCK_MODE);
    }

    @NonNull
    public CheckboxMode getCheckboxMode() {
        return getValue(CHECKBOX_MODE);
    }
}
