package com.yandex.music.sdk.helper.ui.navigator.views.track

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Detaches the previous listener from the view whenever the property is reassigned.
internal class LayoutChangeListenerDelegate(
    private val view: NaviTrackView
) : ObservableProperty<View.OnLayoutChangeListener?>(null) {

    /**
     * Only the old listener is removed here; this delegate never adds the new one.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: View.OnLayoutChangeListener?,
        newValue: View.OnLayoutChangeListener?
    ) {
        oldValue?.also {
            view.removeOnLayoutChangeListener(it)
        }
    }
}
