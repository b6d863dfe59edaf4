package ru.syreno.tv.utils;

import ru.syreno.tv.presentation.user.LogoutActivity;

public final class LogoutDestinationHandler implements StartParamsMap {
    public static final LogoutDestinationHandler INSTANCE;

    @Override
    public StartParams invoke(String o) {
        String destination = (String) o;
        if ("LOGOUT".equals(destination)) {
            return TvUtilsKt.newActivityRoute(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LogoutActivity.class), 0, new Object[0]);
        }
        return null;
    }

    static {
        LogoutDestinationHandler logoutDestinationHandler = new LogoutDestinationHandler();
        INSTANCE = logoutDestinationHandler;
    }
}
