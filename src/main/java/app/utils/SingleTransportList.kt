package app.utils

import ru.syreno.domain.utils.Network

/**
 * A connection that goes over the one transport given.
 */
fun singleTransportList(transport: Network.Transport): List<Network.Transport> = listOf(transport)
