package billing;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Single;

import ru.syreno.billing.api.FilmPurchaseRequest;
import ru.syreno.billing.api.StoreBuyResult;

/**
 * Store purchase operations. Purchases start from an Activity. checkResult and
 * handleActivityResult both take the request code, result code and Intent from an activity result
 * and turn them into a StoreBuyResult.
 */
public interface PurchaseService {

    /**
     * Запускает покупку продукта.
     *
     * @param sku идентификатор продукта
     * @param activity активность, из которой запускается покупка
     */
    void launchPurchase(String sku, Activity activity);

    /**
     * Выполняет покупку по запросу.
     *
     * @param request запрос на покупку
     * @param activity активность, из которой запускается покупка
     */
    void purchase(FilmPurchaseRequest request, Activity activity);

    /**
     * Проверка доступности магазина.
     *
     * @return результат проверки доступности
     */
    Single<Boolean> isAvailable();

    /**
     * Запрашивает заказ.
     *
     * @param clientId идентификатор клиента
     * @param sku идентификатор продукта
     * @return данные заказа
     */
    Single<String> requestOrder(String clientId, String sku);

    /**
     * Обрабатывает результат активности покупки.
     *
     * @param requestCode код запроса
     * @param resultCode код результата
     * @param data данные результата
     * @return StoreBuyResult о статусе покупки
     */
    StoreBuyResult checkResult(int requestCode, int resultCode, Intent data);

    /**
     * Обрабатывает результат активности покупки.
     *
     * @param purchaseRequestId код запроса покупки
     * @param resultCode код результата
     * @param resultData данные результата
     * @return StoreBuyResult о статусе покупки
     */
    StoreBuyResult handleActivityResult(int purchaseRequestId, int resultCode, Intent resultData);
}
