package ru.syreno.domain.di.module;

import app.functions.UnaryFunction;
import app.passport.AccountRepository;
import kotlin.Unit;

/**
 * The error callback of the auth header's token lookup: as DropAuthTokenOnError, every failure
 * drops the auth token.
 */
public final class NetworkModule$provideAuthInterceptor$1$1$1$1 implements UnaryFunction<Throwable, Unit> {
    public final AccountRepository passportHelper;

    public NetworkModule$provideAuthInterceptor$1$1$1$1(AccountRepository passportHelper) {
        this.passportHelper = passportHelper;
    }

    @Override
    public Unit invoke(Throwable error) {
        passportHelper.dropAuthToken(null);
        return Unit.INSTANCE;
    }
}
