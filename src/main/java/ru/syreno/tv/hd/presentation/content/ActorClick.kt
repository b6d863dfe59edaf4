/*
 * Forwards a click on a cast participant to the fragment's view model as an actor click, passing
 * only the person's id.
 */
package ru.syreno.tv.hd.presentation.content

import ru.syreno.data.model.content.Participant

internal class ActorClick(
    private val fragment: BaseHdContentCardFragment
) : Function1<Participant, Unit> {

    override fun invoke(participant: Participant) {
        fragment.viewModel.onActorClick(participant.person.id)
    }
}
