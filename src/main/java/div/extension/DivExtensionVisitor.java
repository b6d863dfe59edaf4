/*
 * Walks a div tree and asks the ExtensionController to preprocess every element it reaches, on
 * behalf of one Div2View. Each typed visit first dispatches preprocess for its own element.
 * Element types that hold children (container, gallery, grid, pager, state, tabs) then pass each
 * child to visit(Div, Resolver) from DivVisitor, so a parent is always preprocessed before any of
 * its children. Leaf types such as text, image, slider or separator only preprocess themselves.
 * Every visit returns Unit.INSTANCE, because the walk exists only for the calls it makes.
 */
package div.extension;

import visitor.DivVisitor;

import kotlin.Unit;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.Div;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivSeparator;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import expressions.Resolver;

public final class DivExtensionVisitor extends DivVisitor<Unit> {

    /**
     * The view handed to every dispatchPreprocess call, so handlers know which Div2View the
     * element belongs to.
     */
    public final Div2View divView;

    /**
     * Receives one dispatchPreprocess call per visited element; it decides which handlers, if any,
     * run.
     */
    public final ExtensionController extensionController;

    public DivExtensionVisitor(Div2View divView, ExtensionController extensionController) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(extensionController, "extensionController");
        this.divView = divView;
        this.extensionController = extensionController;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivContainer data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<Div> iterator = data.items.iterator();
        while (iterator.hasNext()) {
            visit(iterator.next(), resolver);
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivCustom data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivGallery data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<Div> iterator = data.items.iterator();
        while (iterator.hasNext()) {
            visit(iterator.next(), resolver);
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivGifImage data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivGrid data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<Div> iterator = data.items.iterator();
        while (iterator.hasNext()) {
            visit(iterator.next(), resolver);
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivImage data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivIndicator data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivPager data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<Div> iterator = data.items.iterator();
        while (iterator.hasNext()) {
            visit(iterator.next(), resolver);
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivSeparator data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivSlider data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivState data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<DivState.State> iterator = data.states.iterator();
        while (iterator.hasNext()) {
            Div div = iterator.next().div;
            if (div != null) {
                visit(div, resolver);
            }
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivTabs data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        Iterator<DivTabs.Item> iterator = data.items.iterator();
        while (iterator.hasNext()) {
            visit(iterator.next().div, resolver);
        }
        return Unit.INSTANCE;
    }

    @Override // visitor.DivVisitor
    public Unit visit(DivText data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.extensionController.dispatchPreprocess(this.divView, data);
        return Unit.INSTANCE;
    }
}
