package request

/** A request body written as a flat JSON object of its params. */
open class ParamsRequest(val params: Map<String, Any?>)
