package app.di.factory;

import android.content.Context;

import app.di2.DivDependencies;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Stand-in for the div SDK's component (the SDK is not in the tree): it keeps the dependencies and the context it is built with. */
public final class DivComponentImpl implements DivComponent {
    public final DivDependencies dependencies;
    public final Context context;

    public DivComponentImpl(DivDependencies dependencies, Context context, DefaultConstructorMarker marker) {
        this.dependencies = dependencies;
        this.context = context;
    }
}
