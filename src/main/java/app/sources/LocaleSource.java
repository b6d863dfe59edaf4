package app.sources;

import app.config.WalletSettings;
import app.error.ValueHolder;
import fk.j_2;

/**
 * Wallet settings come as one value inside ValueHolder inside j_2.
 */
public interface LocaleSource {
    j_2<ValueHolder<WalletSettings>> getWalletSettings();
}
