/*
 * Coordinates account changes between the repository, two label holders and a state owner that
 * observers read. switchAccount reacts only to a uid that differs from the active one: it applies
 * the current labels, runs onSuccess and posts a pair of the new uid and null, without storing
 * that uid. setUid stores the uid in the repository, clears the primary label and posts the uid
 * paired with itself, so the second element tells a stored uid apart from a requested switch.
 */
package app.passport;

import android.content.Context;

import com.yandex.passport.api.PassportUid;

import java.util.Objects;

import kotlin.Pair;

import accountstate.StateOwner;
import app.functions.NullaryFunction;
import kotlin.Unit;
import text2.ChannelListMapper;
import ui.selection2.ValueHolder;

public final class PassportUidController implements UidHolder {
    public final AccountRepository repository;
    public final ValueHolder<String> primaryLabel;
    public final ValueHolder<String> secondaryLabel;
    public final StateOwner<Pair<PassportUid, PassportUid>> resultState;

    public final Context context;
    public final LabelsApplier launcher;
    public final NullaryFunction<Unit> onSuccess;

    public PassportUidController(
        Context context,
        AccountRepository repository,
        ValueHolder<String> primaryLabel,
        ValueHolder<String> secondaryLabel,
        StateOwner<Pair<PassportUid, PassportUid>> resultState,
        LabelsApplier launcher,
        NullaryFunction<Unit> onSuccess
    ) {
        this.context = context;
        this.repository = repository;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.resultState = resultState;
        this.launcher = launcher;
        this.onSuccess = onSuccess;
    }

    @Override
    public PassportUid getUid() {
        return repository.getUid();
    }

    @Override
    public void switchAccount(final PassportUid uid) {
        final PassportUid activeUid = repository.getUid();

        if (!Objects.equals(activeUid, uid)) {
            launcher.applyLabels(context, ChannelListMapper.valueOf(primaryLabel), ChannelListMapper.valueOf(secondaryLabel));

            onSuccess.invoke();

            // Labels are applied and onSuccess runs before the pair is posted; an equal uid, null
            // against null included, does nothing.
            resultState.getState().postValue(new Pair<>(uid, null));
        }
    }

    @Override
    public void setUid(final PassportUid uid) {
        repository.setUid(uid);

        primaryLabel.accept(null);

        resultState.getState().postValue(new Pair<>(uid, uid));
    }
}
