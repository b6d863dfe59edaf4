package flags

import app.featureflags.ChannelToggle

/** The vote screens' name for the status-system toggle (ConfigFlagReaderD reads it). */
typealias StatusSystemFlag = ChannelToggle
