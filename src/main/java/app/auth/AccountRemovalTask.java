/*
 * Removes every token held in two selection holders by calling one loader per token, then reports
 * whether both holders ended up empty. execute reads each holder once, builds one Single per
 * token, and hooks in a TokenRemovalConsumer that deletes that token from its holder once the
 * loader emits. The Singles are merged and reduced. If any removal fails, the returned Single ends
 * with that error instead of a Boolean; otherwise isDrained reads both holders again.
 */
package app.auth;

import io.reactivex.Observable;
import io.reactivex.Single;

import purchase.FilmTokenLoader;
import purchase.TokenSubscriptionLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.passport.AsyncBooleanAction;

import app.preferences.PartnerBindingsPreference;

import ui.selection2.SelectionHolder;

public final class AccountRemovalTask implements AsyncBooleanAction {
    public final dagger.Lazy<PartnerBindingsPreference> userSource;
    public final FilmTokenLoader firstApi;
    public final TokenSubscriptionLoader secondApi;
    public final SelectionHolder<String> firstTokenSet;
    public final SelectionHolder<String> secondTokenSet;

    public AccountRemovalTask(
            SelectionHolder<String> firstTokenSet,
            SelectionHolder<String> secondTokenSet,
            dagger.Lazy<PartnerBindingsPreference> userSource,
            FilmTokenLoader firstApi,
            TokenSubscriptionLoader secondApi) {
        this.firstTokenSet=firstTokenSet;
        this.secondTokenSet=secondTokenSet;
        this.userSource=userSource;
        this.firstApi=firstApi;
        this.secondApi=secondApi;
    }

    @Override
    public Single<Boolean> execute() {
        List<Single<Boolean>> list = new ArrayList<>();
        // A null set adds no work for that holder. If both are null, the merge of an empty list
        // still gives true from all, so isDrained alone decides the result.
        Set<? extends String> set = this.firstTokenSet.getItem();
        if (set != null) {
            for (String item : new ArrayList<>(set)) {
                Observable<kotlin.Unit> removal = firstApi.loadWithToken(item);
                // Kind 0 ties this consumer to firstTokenSet.
                TokenRemovalConsumer consumer = new TokenRemovalConsumer(this, item, 0);
                // doAfterNext removes the token only after its first item has passed downstream.
                // firstOrError takes that item, or fails with NoSuchElementException when the
                // loader completes without one.
                list.add(removal.doAfterNext(consumer).firstOrError().map(it -> Boolean.TRUE));
            }
        }
        Set<? extends String> set1 = this.secondTokenSet.getItem();
        if (set1 != null) {
            for (String item : new ArrayList<>(set1)) {
                Observable<kotlin.Unit> removal = this.secondApi.loadWithToken(item);
                // Kind 1 ties this consumer to secondTokenSet.
                TokenRemovalConsumer consumer = new TokenRemovalConsumer(this, item, 1);
                list.add(removal.doAfterNext(consumer).firstOrError().map(it -> Boolean.TRUE));
            }
        }
        // All removals run, errors held back until each has ended; the Boolean then says whether
        // both holders are empty.
        return Single.mergeDelayError(list).all(it -> it).map(it -> isDrained());
    }

    // True only when both holders are null or empty. For example, no first tokens and one second
    // token give false.
    private boolean isDrained() {
        Set<? extends String> first = firstTokenSet.getItem();
        Set<? extends String> second = secondTokenSet.getItem();
        return (first == null || first.isEmpty()) && (second == null || second.isEmpty());
    }
}
