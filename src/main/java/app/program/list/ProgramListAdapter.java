/*
 * Composite adapter for the programme list. It leaves the choice of presenter, per item and per
 * layout, to a ProgramListTypeSelector built from the day and programme presenters.
 */
package app.program.list;

import app.presentation.adapter.CompositeAdapter;

import ru.syreno.tv.presentation.tv.view.programlist.ProgramListItemSnippetDecorator;

public final class ProgramListAdapter extends CompositeAdapter {

    public ProgramListAdapter(DayContentPresenter<ProgramListItemSnippetDecorator> dayPresenter,
                              ProgramPresenter<ProgramListItemSnippetDecorator> programPresenter) {
        super(new ProgramListTypeSelector(dayPresenter, programPresenter));
    }

}
