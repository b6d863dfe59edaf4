package metrics

// Puts [version] under [versionKey] of [versions], and [interfaceVersions] under [interfaceName] of
// the event's [interfaces], as the _meta of an analytics event lists them.
fun addInterfaceVersion(
    version: Int,
    versions: MutableMap<String, Any>,
    versionKey: String,
    interfaces: MutableMap<String, Any>,
    interfaceName: String,
    interfaceVersions: Any
) {
    versions[versionKey] = version
    interfaces[interfaceName] = interfaceVersions
}
