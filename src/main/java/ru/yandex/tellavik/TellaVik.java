package ru.yandex.tellavik;

/**
 * The library's entry point; one shared instance.
 */
public final class TellaVik extends BaseTellaVik {

    public static final class InstanceHolder {
        public static final TellaVik INSTANCE = new TellaVik();
    }
}
