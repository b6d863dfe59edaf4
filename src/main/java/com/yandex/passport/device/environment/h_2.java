package com.yandex.passport.device.environment;

/**
 * A log that takes a name and the text logged under it.
 */
public interface h_2 {

    void a(String name, String text);
}
