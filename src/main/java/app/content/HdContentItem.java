package app.content;

/**
 * An item of the content card that a converter builds from a content, its logo and the content's
 * items (CompositeMapper kind 10).
 */
public interface HdContentItem {
}
