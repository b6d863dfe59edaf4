package com.yandex.div2;

import android.net.Uri;

import com.yandex.alicekit.core.json.expressions.Expression;

import java.util.List;

import org.json.JSONObject;

/** Stand-in for the div SDK's action (the SDK is not in the tree): its fields in the SDK's order. */
public final class DivAction {
    public final DownloadCallbacks a;
    public final String b;
    public final Expression<Uri> c;
    public final List<MenuItem> d;
    public final JSONObject e;
    public final Expression<Uri> f;
    public final Expression<Target> g;
    public final Expression<?> h;

    public DivAction(DownloadCallbacks a, String b, Expression<Uri> c, List<MenuItem> d, JSONObject e, Expression<Uri> f, Expression<Target> g, Expression<?> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static final class MenuItem {
    }

    public enum Target {
        SELF,
        BLANK
    }
}
