package mappers;

import app.sport.SportSelection;
import app.util2.ApiUtilsKt;
import io.reactivex.functions.Function;

/** The sport screens' list filters. */
public final class ListMappers {
    /** The main sport screen keeps only the sport items the app can show. */
    public static final Function<SportSelection.MainSelection, SportSelection.MainSelection> MAIN_SCREEN =
            selection -> new SportSelection.MainSelection(ApiUtilsKt.filterSportItems(selection.getItems()));

    private ListMappers() {
    }
}
