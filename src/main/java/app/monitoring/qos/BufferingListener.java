package app.monitoring.qos;

import ru.syreno.data.monitoring.BufferingStage;

/**
 * Callbacks around a buffering stage: the start passes the stage, the end passes none.
 */
public interface BufferingListener {

    /**
     * @param stage            тип буферизации
     * @param playerTimeMillis текущая позиция плеера в миллисекундах
     */
    void onStageStarted(BufferingStage stage, long playerTimeMillis);

    void onStageEnded();
}
