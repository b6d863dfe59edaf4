/*
 * Hosts one bottom-sheet dialog. createIntent packs the dialog type, the theme and the caller's
 * arguments into a single extras bundle. onCreate reads them back, applies the theme and shows the
 * fragment that the type's factory builds from that whole bundle.
 */
package com.yandex.passport.internal.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.ui.common.BaseActivity2
import com.yandex.passport.internal.ui.fragment.ArgsFragmentFactory
import com.yandex.passport.internal.ui.fragment.BottomSheetFragment
import com.yandex.passport.ui.widget.PassportThemeKt.toParanjaTheme

class BottomSheetActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(toParanjaTheme(
            intent.extras!!.getSerializable(EXTRA_THEME) as PassportTheme, this
        ))

        // The dialog is shown only on first creation: after recreation the fragment manager
        // restores the dialog itself, so showing it again would stack a duplicate.
        if (savedInstanceState == null) {
            (intent.extras!!.getSerializable(EXTRA_DIALOG_TYPE) as DialogType)
                .factory.invoke(intent.extras!!).show(supportFragmentManager, TAG)
        }
    }

    /**
     * Each type carries a factory that receives the activity's full extras, including the type and
     * theme keys, and returns the fragment to show.
     */
    enum class DialogType(val factory: (Bundle) -> BottomSheetFragment) {
        OPEN_WITH(ArgsFragmentFactory)
    }

    companion object {
        private val TAG = BottomSheetActivity::class.java.canonicalName

        private const val EXTRA_DIALOG_TYPE = "extra_dialog_type"
        private const val EXTRA_THEME = "extra_theme"

        fun createIntent(
            context: Context,
            dialogType: DialogType,
            theme: PassportTheme,
            arguments: Bundle
        ): Intent = Intent(context, BottomSheetActivity::class.java).apply {
            putExtra(EXTRA_DIALOG_TYPE, dialogType)
            // The arguments share the bundle with both extras. A key named like EXTRA_DIALOG_TYPE
            // in them would replace the type, while EXTRA_THEME is put last and wins over them.
            putExtras(arguments)
            putExtra(EXTRA_THEME, theme)
        }
    }
}
