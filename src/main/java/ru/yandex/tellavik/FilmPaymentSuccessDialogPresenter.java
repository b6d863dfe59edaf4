/*
 * Logs through SKLog when the garbage collector finalizes an instance, holding the instance's lock
 * while logging.
 */
package ru.yandex.tellavik;

import ru.yandex.tellavik.internal.SKLog;

public class FilmPaymentSuccessDialogPresenter {

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        synchronized (this) {
            SKLog.logMethod();
        }
    }
}
