/*
 * Holds a Koin container, a scope and optional parameters together.
 */
package app.scope;

import app.android.layout.ParameterList;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

import org.koin.core.Koin;

public final class KoinScopeHolder {
    public final Koin koin;
    public final Scope scope;
    public final ParameterList parameters;

    /**
     * Requires a non-null scope, but ignores the given parameter list and int and always stores
     * null parameters.
     */
    public KoinScopeHolder(Koin koin, Scope scope, ParameterList parameterList, int i) {
        Intrinsics.checkNotNullParameter(koin, "koin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.koin = koin;
        this.scope = scope;
        this.parameters = null;
    }

    /**
     * Unlike the four-argument form, this one accepts a null scope and keeps the given parameters.
     */
    public KoinScopeHolder(Koin koin, Scope scope, ParameterList parameters) {
        Intrinsics.checkNotNullParameter(koin, "koin");
        this.koin = koin;
        this.scope = scope;
        this.parameters = parameters;
    }
}
