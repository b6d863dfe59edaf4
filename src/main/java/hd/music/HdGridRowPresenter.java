package hd.music;

import android.view.View;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;

public final class HdGridRowPresenter extends BaseHdGridRowWithHeaderPresenter<CommunicationPresenter> {
    public HdGridRowPresenter(Predicate predicate) {
        super(predicate, null, 2);
    }

    @Override
    public boolean matches(Object obj) {
        // Accepts only CommunicationPresenter items, which matches the row's type parameter.
        return obj instanceof CommunicationPresenter;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<CommunicationPresenter> createHolder(View view, boolean z, BaseHdGridRowHeaderPresenter<CommunicationPresenter> baseHdGridRowHeaderPresenter) {
        // Uses the base ViewHolder unchanged, passing the header presenter through.
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, z, baseHdGridRowHeaderPresenter);
    }
}
