package notification2;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import ru.syreno.domain.notification.Notification;

/**
 * Управление уведомлениями.
 *
 * @see Notification
 */
public interface NotificationManager2 {

    /**
     * LiveData содержащий актуальную информацию об уведомлениях
     */
    LiveData<Notification> getNotifications();

    /**
     * Метод показывает уведомление.
     *
     * @param iconResId ресурс иконки в уведомлении
     * @param messageResId ресурс строки в уведомлении
     * @param timeout время отображения уведомления в миллисекундах или null
     * @param groupTag если тег группы указан, уведомление с тем же тегом
     * будет заменено новым
     */
    void showNotification(@DrawableRes int iconResId, @StringRes int messageResId, Long timeout, String groupTag);

    /**
     * Отменяет все ожидающие уведомления и очищает их список.
     */
    void release();
}
