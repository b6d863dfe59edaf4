package ru.syreno.data.interactor

import android.util.Base64
import app.experiments.ExpInfo as Expfactor
import purchase.CombinedListFetcher as GetExpInfosInteractor
import retrofit2.Response
import ru.syreno.data.exception.ExpsNotFoundException

/**
 * Интерактор преобразования
 * HTTP-ответа в информацию об экспериментах.
 */
class ExpInfoResponseMapper(private val interactor: GetExpInfosInteractor) : (Response<Void>) -> List<Expfactor> {

    /**
     * An absent or empty config version header throws ExpsNotFoundException, even if flags are
     * present.
     */
    override operator fun invoke(response: Response<Void>): List<Expfactor> {
        val expVersion = response.headers().get(YA_EXP_CONFIG_VERSION_HEADER_NAME)
        if (expVersion.isNullOrEmpty()) {
            throw ExpsNotFoundException()
        }
        // "a,b" yields two Base64 pieces, each decoded to a JSON array of Expfactor and then
        // concatenated. No flags header gives an empty list, and pieces Gson reads as null are
        // dropped.
        return response.headers().get(YA_EXP_FLAGS_HEADER_NAME)
                ?.split(FLAGS_LIST_DELIMETER)
                // Каждый флаг закодирован в Base64 (URL-safe, без выравнивания и переносов)
                ?.map { String(Base64.decode(it, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE), Charsets.UTF_8) }
                ?.mapNotNull { interactor.gson.fromJson<List<Expfactor>>(it, GetExpInfosInteractor.LIST_TYPE) }
                ?.flatten()
                ?: emptyList()
    }

    private companion object {
        /**
         * Имя полученного заголовка с версией эксперимента
         */
        private const val YA_EXP_CONFIG_VERSION_HEADER_NAME = "X-Yandex-ExpConfigVersion"
        /**
         * Имя заголовка с данными экспериментов
         */
        private const val YA_EXP_FLAGS_HEADER_NAME = "X-Yandex-ExpFlags"
        /**
         * Флаги экспериментов разделены запятыми
         */
        private const val FLAGS_LIST_DELIMETER = ','
    }
}
