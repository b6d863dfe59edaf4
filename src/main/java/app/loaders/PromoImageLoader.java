/*
 * Collects the promotion icon URLs of a collection of film purchase options and hands them to
 * imageMapLoader, returning its Observable map from URL to Drawable. A null collection, null
 * discount lists and null icon lists are skipped, so the loader always receives a set, empty in
 * the worst case.
 */
package app.loaders;

import android.graphics.drawable.Drawable;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;

public final class PromoImageLoader implements Function1 {
    public final Function1<Collection<String>, Observable<Map<String, Drawable>>> imageMapLoader;

    public PromoImageLoader(
            Function1<? super Collection<String>, ? extends Observable<Map<String, Drawable>>> imageMapLoader) {
        this.imageMapLoader = (Function1<Collection<String>, Observable<Map<String, Drawable>>>) (Function1) imageMapLoader;
    }

    public Observable<Map<String, Drawable>> invoke(Collection<FilmPurchaseOption> collection) {
        Function1<Collection<String>, Observable<Map<String, Drawable>>> loader = this.imageMapLoader;
        // Icon urls of all promotion discounts, without duplicates
        Set set = new LinkedHashSet<>();
        if (collection != null) {
            Iterator<FilmPurchaseOption> iterator = collection.iterator();
            while (iterator.hasNext()) {
                Iterable iterable = iterator.next().getPromotionDiscounts();
                if (iterable == null) {
                    continue;
                }
                for (PromotionDiscount discount : (Iterable<PromotionDiscount>) iterable) {
                    List<String> list = discount.getIconUrls();
                    if (list == null) {
                        continue;
                    }
                    set.addAll(list);
                }
            }
        }
        return loader.invoke(set);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry casts its argument to Collection and forwards it to the typed invoke.
        return invoke((Collection) o);
    }
}
