package errors

/** Details of a playback error as the event tracker hears of it. */
class ErrorDetails
