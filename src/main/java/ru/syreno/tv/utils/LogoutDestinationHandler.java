package ru.syreno.tv.utils;

import ru.syreno.tv.presentation.user.LogoutActivity;

public final class LogoutDestinationHandler implements StartParamsMap {
    public static final LogoutDestinationHandler INSTANCE;

    @Override
    public Object invoke(Object o) {
        String destination = (String) o;
        if ("LOGOUT".equals(destination)) {
            return ActivityRouting.newActivityRouteWithDefaults(nl.j_2.a(LogoutActivity.class), 0, new Object[0], 1);
        }
        return null;
    }

    static {
        LogoutDestinationHandler logoutDestinationHandler = new LogoutDestinationHandler();
        INSTANCE = logoutDestinationHandler;
    }
}
