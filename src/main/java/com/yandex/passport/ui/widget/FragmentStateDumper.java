/*
 * Builds a multi-line text listing a fragment's lifecycle and visibility flags as one name = value
 * pair per line.
 */
package com.yandex.passport.ui.widget;

import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;

public final class FragmentStateDumper {
    public static final FragmentStateDumper INSTANCE = new FragmentStateDumper();

    public static final String dumpState(Fragment fragment) {
        // trimIndent drops the blank first and last lines and the shared leading indent, so each
        // line starts with the flag name and ends with a comma.
        return StringsKt.trimIndent("\n        isAdded = " + fragment.isAdded() + ",\n        isDetached = " + fragment.isDetached() + ",\n        isHidden = " + fragment.isHidden() + ",\n        isInLayout = " + fragment.isInLayout() + ",\n        isRemoving = " + fragment.isRemoving() + ",\n        isResumed = " + fragment.isResumed() + ",\n        isStateSaved = " + fragment.isStateSaved() + ",\n        isVisible = " + fragment.isVisible() + ",\n    ");
    }
}
