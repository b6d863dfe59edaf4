package app.content;

public interface Labeled {

    /**
     * The only member of this interface, returning the implementing item's label.
     */
    String getLabel();

}
