package player

import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.player.strm.StrmStreamBlock

/**
 * Where a player sits in the app: the screen and the block of it, which the stream events report.
 */
data class PlayerParams(
    val fromBlock: StrmFromBlock,
    val streamBlock: StrmStreamBlock
)
