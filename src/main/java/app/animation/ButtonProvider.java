package app.animation;

/**
 * Вспомогательный интерфейс для отложенной концепции описания кнопок.
 */
public interface ButtonProvider extends ml.a_2<ButtonItem> {

}
