package ru.yandex.tellavik;

/**
 * The native library could not be loaded.
 */
public class LibraryInitializationException extends Exception {

    public LibraryInitializationException(Throwable cause) {
        super(cause);
    }
}
