package com.yandex.music.sdk.yxoplayer.catalog.quality

import androidx.annotation.VisibleForTesting
import catalog.MisaLixInfo
import com.yandex.music.sdk.mediadata.codec.Codec
import java.util.Comparator
import kotlin.math.abs

/**
 * Сравнитель [MisaLixInfo] между собой, чтобы выбирать лучшую ссылку для скачивания.
 * Учитывает [Codec] и битрейт по ссылке.
 *
 * Готовые варианты: [EMPTY], [AAC_128], [AAC_192], [MP3_192], [MP3_320], [HIGHEST].
 *
 * Если выполняется `A > B`, то возвращаем `>0`, что означает, что `A` лучше `B`.
 * Если выполняется `A == B`, то возвращаем `0`
 * Если выполняется `A < B`, то возвращаем `<0`, что означает, что `A` хуже `B`.
 */
@Suppress("MemberVisibilityCanBePrivate")
class QualityDownloadInfoComparator @VisibleForTesting constructor(
    val prefs: QualityMode,
    val priority: Priority,
    val codecStrategy: Strategy,
    val bitrateStrategy: Strategy
) : Comparator<MisaLixInfo> {

    /**
     * The chosen criterion decides the order; the other one only breaks its ties.
     */
    enum class Priority {
        CODEC, BITRATE
    }

    enum class Strategy {
        /** Ранжирование по значению: 192 < 320 */
        NORMAL,

        /** Ближайший к искомому, неважно выше или ниже */
        NEAREST,

        /** Ближайший к искомому, при значениях по разные стороны от него предпочитаем выше */
        NEAREST_HIGH,

        /** Ближайший к искомому, при значениях по разные стороны от него предпочитаем ниже */
        NEAREST_LOW,
    }

    /**
     * These ranks only feed distance math: AAC 2, MP3 1, UNKNOWN 0. With no else branch, a new
     * Codec constant stops compilation here.
     */
    private fun codecRank(codec: Codec): Int {
        return when (codec) {
            Codec.AAC -> 2
            Codec.MP3 -> 1
            Codec.UNKNOWN -> 0
        }
    }

    /**
     * Сравнивание между двумя значениями относительно искомого [standard].
     *
     * @return Если `X` лучше `Y`, то возвращаем `>0`.
     * Если `X` и `Y` равноценны, то возвращаем `0`
     * Если `X` хуже `Y`, то возвращаем `<0`.
     *
     * @see Comparator.compare
     */
    private fun strategyDistance(
            strategy: Strategy,
            x: Int,
            y: Int,
            standard: Int
    ): Int {
        when (strategy) {
            // NORMAL ignores standard and prefers the larger value, e.g. 320 vs 192 gives 128.
            Strategy.NORMAL -> return x - y

            // Falls through to the plain distance comparison below.
            Strategy.NEAREST -> Unit

            // The tie-break applies only when standard lies strictly between x and y. If either
            // equals standard, or both lie on one side, distance decides.
            Strategy.NEAREST_HIGH,
            Strategy.NEAREST_LOW -> {
                // X выше искомого, Y ниже
                if (x > standard && y < standard) {
                    return if (strategy == Strategy.NEAREST_HIGH) {
                        // предпочитаем X (выше)
                        1
                    } else {
                        // предпочитаем Y (ниже)
                        -1
                    }
                }
                // X ниже искомого, Y выше
                if (x < standard && y > standard) {
                    return if (strategy == Strategy.NEAREST_HIGH) {
                        // предпочитаем Y (выше)
                        -1
                    } else {
                        // предпочитаем X (ниже)
                        1
                    }
                }
            }
        }

        // The one closer to standard wins. Under NEAREST with standard 192, x=128 and y=320 give
        // 128 - 64 = 64, so x is better. Equal distances give 0.
        return abs(y - standard) - abs(x - standard)
    }

    /**
     * Сравнивание между двумя ссылками.
     */
    override fun compare(lhs: MisaLixInfo, rhs: MisaLixInfo): Int {
        // Codec
        val sd = strategyDistance(
            strategy = codecStrategy,
            x = codecRank(lhs.codec),
            y = codecRank(rhs.codec),
            standard = codecRank(prefs.codec)
        )
        // Both distances are always computed, even when the codec alone decides.
        val bd = strategyDistance(
            strategy = bitrateStrategy,
            x = lhs.bitrate,
            y = rhs.bitrate,
            standard = prefs.bitrate
        )

        return when (priority) {
            // A codec closer to the preferred one wins whatever its bitrate.
            Priority.CODEC -> if (sd != 0) sd else bd
            Priority.BITRATE -> if (bd != 0) bd else sd
        }
    }

    companion object {
        val SUPPORTED_CODECS = listOf(Codec.AAC, Codec.MP3)

        val EMPTY = QualityDownloadInfoComparator(
            prefs = QualityMode.AAC_64,
            priority = Priority.CODEC,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST
        )

        val AAC_128 = QualityDownloadInfoComparator(
            prefs = QualityMode.AAC_128,
            priority = Priority.CODEC,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST
        )

        /**
         * This is the only preset that breaks bitrates on both sides of the target toward the
         * higher one.
         */
        val AAC_192 = QualityDownloadInfoComparator(
            prefs = QualityMode.AAC_192,
            priority = Priority.CODEC,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST_HIGH
        )

        val MP3_192 = QualityDownloadInfoComparator(
            prefs = QualityMode.MP3_192,
            priority = Priority.CODEC,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST
        )

        val MP3_320 = QualityDownloadInfoComparator(
            prefs = QualityMode.MP3_320,
            priority = Priority.CODEC,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST
        )

        /**
         * This is the only preset that ranks by bitrate first, with codec used as the tie-break.
         */
        val HIGHEST = QualityDownloadInfoComparator(
            prefs = QualityMode.AAC_HIGHEST,
            priority = Priority.BITRATE,
            codecStrategy = Strategy.NEAREST,
            bitrateStrategy = Strategy.NEAREST
        )
    }
}
