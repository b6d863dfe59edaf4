package app.content.model;

/**
 * Implementations expose an int number alongside a title and availability and selection flags.
 */
public interface NumberedItem {
    String getTitle2();

    boolean isAvailable();

    boolean isSelected();

    int getNumber();
}
