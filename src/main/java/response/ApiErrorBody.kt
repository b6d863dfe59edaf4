package response

/**
 * The error that the music backend reports in place of a result: its name and message.
 */
class ApiErrorBody(val code: String?, val message: String?)
