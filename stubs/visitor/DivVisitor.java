package visitor;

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

import expressions.Resolver;

/** Stand-in for the div SDK's div visitor (the SDK is not in the tree): each kind of div goes to its own visit. */
public abstract class DivVisitor<T> {
    public T visit(Div div, Resolver resolver) {
        if (div instanceof Div.a_2) {
            return visit(((Div.a_2) div).value, resolver);
        }
        if (div instanceof Div.b_2) {
            return visit(((Div.b_2) div).value, resolver);
        }
        if (div instanceof Div.c_2) {
            return visit(((Div.c_2) div).value, resolver);
        }
        if (div instanceof Div.d_2) {
            return visit(((Div.d_2) div).value, resolver);
        }
        if (div instanceof Div.e_2) {
            return visit(((Div.e_2) div).value, resolver);
        }
        if (div instanceof Div.f_2) {
            return visit(((Div.f_2) div).value, resolver);
        }
        if (div instanceof Div.g_2) {
            return visit(((Div.g_2) div).value, resolver);
        }
        if (div instanceof Div.h_2) {
            return visit(((Div.h_2) div).value, resolver);
        }
        if (div instanceof Div.i_2) {
            return visit(((Div.i_2) div).value, resolver);
        }
        if (div instanceof Div.j_2) {
            return visit(((Div.j_2) div).value, resolver);
        }
        if (div instanceof Div.k_2) {
            return visit(((Div.k_2) div).value, resolver);
        }
        if (div instanceof Div.l_2) {
            return visit(((Div.l_2) div).value, resolver);
        }
        return visit(((Div.m_2) div).value, resolver);
    }

    public abstract T visit(DivContainer data, Resolver resolver);

    public abstract T visit(DivCustom data, Resolver resolver);

    public abstract T visit(DivGallery data, Resolver resolver);

    public abstract T visit(DivGifImage data, Resolver resolver);

    public abstract T visit(DivGrid data, Resolver resolver);

    public abstract T visit(DivImage data, Resolver resolver);

    public abstract T visit(DivIndicator data, Resolver resolver);

    public abstract T visit(DivPager data, Resolver resolver);

    public abstract T visit(DivSeparator data, Resolver resolver);

    public abstract T visit(DivSlider data, Resolver resolver);

    public abstract T visit(DivState data, Resolver resolver);

    public abstract T visit(DivTabs data, Resolver resolver);

    public abstract T visit(DivText data, Resolver resolver);
}
