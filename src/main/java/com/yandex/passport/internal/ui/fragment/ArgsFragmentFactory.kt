/*
 * Builds a new PermissionsFragment that carries the given argument bundle, exposed as a function
 * from Bundle to BottomSheetFragment.
 */
package com.yandex.passport.internal.ui.fragment

import android.os.Bundle
import com.yandex.passport.ui.domik.tracks.PermissionsFragment

internal object ArgsFragmentFactory : (Bundle) -> BottomSheetFragment {
    override fun invoke(arguments: Bundle): BottomSheetFragment {
        val fragment = PermissionsFragment()
        fragment.arguments = arguments
        return fragment
    }
}
