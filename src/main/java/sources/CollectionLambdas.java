package sources;

import app.sport.SportCollection;
import app.util2.ApiUtilsKt;
import io.reactivex.functions.Function;

/** The sport collections' shared mappers. */
public final class CollectionLambdas {
    /** The main page's promos keep only the sport items the app can show. */
    public static final Function<SportCollection.PromosCollection, SportCollection.PromosCollection> SPORT_MAIN_PAGE_MAPPER =
            collection -> (SportCollection.PromosCollection) ApiUtilsKt.withoutHiddenItems(collection);

    private CollectionLambdas() {
    }
}
