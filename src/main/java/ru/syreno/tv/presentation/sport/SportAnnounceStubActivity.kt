/*
 * Hosts the announce stub screen. It reads SportAnnounceStubArgs from the intent extra and
 * launches SportAnnounceStubFragment into the content view through FragmentLauncher.
 */
package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.SportAnnounceStubArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class SportAnnounceStubActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // If the intent or the extra is missing, the value is null and the cast to the non-null
        // args type fails.
        val args = intent?.getParcelableExtra<Parcelable>(Companion.ARGS_EXTRA)
            as SportAnnounceStubArgs
        FragmentLauncher.launch(
            arrayOf<Any?>(args),
            1,
            SportAnnounceStubFragment::class.java,
            transaction,
            android.R.id.content
        )

    }

    @Suppress("PrivatePropertyName")
    private companion object {
        /**
         * Key under which callers must put the screen arguments extra.
         */
        const val ARGS_EXTRA = "SCREEN_ARGS_EXTRA"
    }
}
