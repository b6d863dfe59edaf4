/*
 * Focus listener for actor cards: when a card gains focus it stores that actor's person id as the
 * fragment's selection; losing focus changes nothing.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import ru.syreno.data.model.content.Participant

/**
 * Запоминает актёра, получившего фокус.
 */
internal class BaseHdContentCardFragmentRenderActors23(
    private val f: BaseHdContentCardFragment
) : (Participant, View, Boolean) -> Unit {

    override fun invoke(participant: Participant, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            f.selected = Selected.Actor(participant.person.id)
        }
    }

}
