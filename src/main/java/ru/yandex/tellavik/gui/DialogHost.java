/*
 * Declares no methods; RecognizerDialog only stores an instance of it.
 */
package ru.yandex.tellavik.gui;

public interface DialogHost {
}
