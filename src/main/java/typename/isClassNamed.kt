package typename

/**
 * The name a class is saved under is its simple name; null matches no class.
 */
fun isClassNamed(type: Class<*>, name: String?): Boolean = name != null && type.simpleName == name
