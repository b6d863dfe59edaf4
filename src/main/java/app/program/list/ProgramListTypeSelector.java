/*
 * Resolves presenters for the programme list in two directions. findItem maps a layout resource
 * back to the presenter that inflates it. findItemFor maps a list item to its presenter by type:
 * TvProgram goes to programPresenter and DateItem to dayPresenter.
 */
package app.program.list;

import java.util.Objects;

import app.tv.model.TvProgram;

import ru.syreno.tv.hd.presentation.base.presenter.PlaceholderItemProvider;
import ru.syreno.tv.presentation.tv.view.programlist.ProgramListItemSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class ProgramListTypeSelector extends PlaceholderItemProvider {

    public final DayContentPresenter<ProgramListItemSnippetDecorator> dayPresenter;
    public final ProgramPresenter<ProgramListItemSnippetDecorator> programPresenter;

    public ProgramListTypeSelector(DayContentPresenter<ProgramListItemSnippetDecorator> dayPresenter,
                                   ProgramPresenter<ProgramListItemSnippetDecorator> programPresenter) {
        this.dayPresenter = dayPresenter;
        this.programPresenter = programPresenter;
    }

    @Override
    public Object findItem(int layoutRes) {
        // Throws NullPointerException if programPresenter is null, before any id is compared.
        // dayPresenter is checked the same way, but only when the first id does not match.
        Objects.requireNonNull(programPresenter);
        if (layoutRes == R.layout.snippet_program_list_item_program_content) {
            return programPresenter;
        }

        Objects.requireNonNull(dayPresenter);
        if (layoutRes == R.layout.snippet_program_list_item_day_content) {
            return dayPresenter;
        }

        return null;
    }

    @Override
    public Object findItemFor(Object item, int position) {
        if (item instanceof TvProgram) {
            return programPresenter;
        }

        if (item instanceof DateItem) {
            return dayPresenter;
        }

        // Any other item type has no presenter and yields null.
        return null;
    }
}
