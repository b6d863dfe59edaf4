/*
 * Base bottom sheet dialog fragment that makes its view's parent transparent and, for a valid
 * view, posts a BottomSheetSetup holding this fragment. Subclasses can force the sheet open
 * through the behavior attached to the dialog's design_bottom_sheet frame.
 */
package com.yandex.passport.internal.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.passport.R
import com.yandex.passport.hosts.ViewUtils

open class BottomSheetFragment : BottomSheetDialogFragment() {
    protected fun expandSheet() {
        val behavior = findBehavior()
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns null until the dialog exists. The !! throws if the dialog has no design_bottom_sheet
     * view.
     */
    protected fun findBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            return BottomSheetBehavior.from(bottomSheet!!)
        }
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ViewUtils.isValid(view)) {
            // Posting runs the setup later on the UI thread, after the current view-creation work
            // has finished.
            view.post(BottomSheetSetup(this))
        }
    }
}
