package app.animation;

/**
 * Вспомогательный интерфейс для отложенной концепции описания кнопок.
 */
public interface ButtonProvider extends kotlin.jvm.functions.Function0<ButtonItem> {

}
