/*
 * Wraps another row header presenter so that its header can sit inside a larger layout. Each
 * holder created here owns a holder made by the wrapped presenter from the same parent. It
 * forwards bind and unbind to that holder, and on view creation inserts the holder's view into the
 * container that getDockId names. Subclasses supply the two-argument createViewHolder and the dock
 * id.
 */
package rx;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

public abstract class DecoratingRowHeaderPresenter<H extends SnippetItem> extends BaseHdGridRowHeaderPresenter<H> {
    public final BaseHdGridRowHeaderPresenter<H> headerPresenter;

    public DecoratingRowHeaderPresenter(BaseHdGridRowHeaderPresenter<H> baseHdGridRowHeaderPresenter) {
        this.headerPresenter = baseHdGridRowHeaderPresenter;
    }

    public abstract static class DecoratingViewHolder<H extends SnippetItem> extends BaseHdGridRowHeaderPresenter.ViewHolder<H> {
        public final BaseHdGridRowHeaderPresenter.ViewHolder<H> headerViewHolder;

        public DecoratingViewHolder(ViewGroup viewGroup, BaseHdGridRowHeaderPresenter.ViewHolder<H> viewHolder) {
            super(viewGroup);
            this.headerViewHolder = viewHolder;
        }

        /**
         * Overrides must call super, or the wrapped header is never bound.
         */
        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        @CallSuper
        public void bindItem(H h) {
            this.headerViewHolder.bindItem(h);
        }

        /** Id of the container that receives the decorated header's view. */
        @IdRes
        public abstract int getDockId();

        /**
         * The dock must exist in the view and be a ViewGroup, and the wrapped view must not
         * already have a parent, or this call throws.
         */
        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        @CallSuper
        public void onViewCreated(View view) {
            ((ViewGroup) view.findViewById(getDockId())).addView(this.headerViewHolder.getView());
        }

        /**
         * Overrides must call super, or the wrapped header is never unbound.
         */
        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        @CallSuper
        public void unbindItem() {
            this.headerViewHolder.unbindItem();
        }
    }

    public abstract DecoratingViewHolder<H> createViewHolder(ViewGroup viewGroup, BaseHdGridRowHeaderPresenter.ViewHolder<H> viewHolder);

    @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
    public BaseHdGridRowHeaderPresenter.ViewHolder<H> createViewHolder(ViewGroup viewGroup) {
        // The wrapped presenter builds its holder first, with the same parent, and that holder
        // becomes the inner holder.
        return createViewHolder(viewGroup, this.headerPresenter.createViewHolder(viewGroup));
    }
}
