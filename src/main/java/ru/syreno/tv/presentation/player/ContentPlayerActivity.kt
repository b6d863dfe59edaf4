/*
 * Concrete player activity whose fragment host is built once, lazily, from the
 * android.R.id.content container.
 */
package ru.syreno.tv.presentation.player

import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost

class ContentPlayerActivity : BaseContentPlayerActivity() {

    private val activityHost by lazy {
        createActivityHost(android.R.id.content)
    }

    override fun getFragmentHost(): FragmentHost = activityHost
}
