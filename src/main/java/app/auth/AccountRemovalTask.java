package app.auth;

import validation.CallbackHandler;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.single.SingleInternalHelper;
import io.reactivex.internal.operators.single.f_2;

import purchase.FilmTokenLoader;
import purchase.ResultMapper;
import purchase.TokenSubscriptionLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.m_2;

import app.functions2.DataMapper;
import app.functions2.DispatchFunction;

import app.passport.AsyncBooleanAction;

import app.preferences.PartnerBindingsPreference;

import ui.selection2.SelectionHolder;

/**
 * Removes every token in the two holders and reports one Boolean; each removal is paired with a
 * TokenRemovalConsumer that deletes the token from its holder when invoked.
 */
public final class AccountRemovalTask implements AsyncBooleanAction {
    public final uj.a_2<PartnerBindingsPreference> userSource;
    public final FilmTokenLoader firstApi;
    public final TokenSubscriptionLoader secondApi;
    public final SelectionHolder<String> firstTokenSet;
    public final SelectionHolder<String> secondTokenSet;

    public AccountRemovalTask(
            SelectionHolder<String> firstTokenSet,
            SelectionHolder<String> secondTokenSet,
            uj.a_2<PartnerBindingsPreference> userSource,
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
        // Collects the per-token removals of both holders, the first holder's ahead of the
        // second's; stays empty when both holders are null or empty.
        List list = new ArrayList();
        Set set = this.firstTokenSet.getItem();
        // A null set means nothing to remove for this holder; it is skipped, not treated as an
        // error.
        if (set != null) {
            Iterable iterator = CollectionsKt.y1(set);
            if (iterator != null) {
                Collection singles = new ArrayList(m_2.y0(iterator, 10));
                Iterator it = iterator.iterator();
                while (it.hasNext()) {
                    String item = (String) it.next();
                    Observable removal = firstApi.a(item);
                    // Kind 0 ties this consumer to firstTokenSet; results from the first holder go
                    // through walletResultMapper.
                    TokenRemovalConsumer consumer = new TokenRemovalConsumer(this, item, 0);
                    Single removalSingle = (new io.reactivex.internal.operators.observable.d_2(removal, consumer)).i();
                    ResultMapper mapper = ResultMapper.walletResultMapper;
                    singles.add((new f_2(removalSingle, mapper)));
                } 
                List list1= (List)singles;
                list.addAll(list1);
            }
        }
        Set set1 = this.secondTokenSet.getItem();
        if (set1 != null) {
            Iterable iterator = CollectionsKt.y1(set1);
            if (iterator != null) {
                Collection singles = new ArrayList(m_2.y0(iterator, 10));
                Iterator it = iterator.iterator();
                while (it.hasNext()) {
                    String item = (String) it.next();
                    Observable removal = this.secondApi.a(item);
                    // Kind 1 ties this consumer to secondTokenSet; results from the second holder
                    // go through DataMapper.booleanTrue instead.
                    TokenRemovalConsumer consumer = new TokenRemovalConsumer(this, item, 1);
                    Single removalSingle = (new io.reactivex.internal.operators.observable.d_2(removal, consumer)).i();
                    DataMapper mapper = DataMapper.booleanTrue;
                    singles.add((new f_2(removalSingle, mapper)));
                } 
                List list1 = (List)singles;
                list.addAll(list1);
            }
        }
        // All collected removals are combined into one stream, then passed through
        // nonNegativeIntHandler23 and DispatchFunction to form the returned Boolean.
        FlowableFromIterable source = new FlowableFromIterable(list);
        pk.e_2 merged = new pk.e_2(
                source,
                SingleInternalHelper.a(),
                true,
                Integer.MAX_VALUE,
                fk.d_2.b);
        pk.b_2 allResults = new pk.b_2(merged, CallbackHandler.nonNegativeIntHandler23);
        Single<Boolean> single = new f_2(allResults, new DispatchFunction(this));

        return single;
    }
}
