package app.deepdive;

/**
 * The music recognition answer; its callers read none of its fields.
 */
public final class MusicRecognitionModel {
}
