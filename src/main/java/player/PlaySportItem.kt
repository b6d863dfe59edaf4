package player

import app.android.res.Navigator
import app.callbacks2.PlaybackHelper
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination

// Opens the item's screen: true for playback, false for an announce stub, null when unsupported.
fun Navigator.playSportItem(fromBlock: FromBlock, item: SportItem, previousDestination: PreviousDestination): Boolean? =
    PlaybackHelper.playSportItem(this, fromBlock, item, previousDestination)
