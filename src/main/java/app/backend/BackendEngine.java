/*
 * A binder stub for IMusicBridge that hands out the backend pieces of the music SDK. The
 * constructor receives each component and stores it in a final field. Each override returns one of
 * those fields unchanged, so every caller shares the same instances. Two optional pieces, the
 * Alice and Taxi special objects, are decided once, at construction, from the AppConfig flags. An
 * engine built while a flag is off keeps a null there for its whole life.
 */
package app.backend;

import authorizer.AuthorizerSession;

import app.ipc.ExperimentsFacadeHolder;

import com.yandex.music.sdk.IMusicBridge;
import com.yandex.music.sdk.authorizer.AccessNotifier2;
import com.yandex.music.sdk.authorizer.Authorizer;
import com.yandex.music.sdk.authorizer.UserDataLoader;
import com.yandex.music.sdk.connect.ConnectControl;
import com.yandex.music.sdk.contentcontrol.ContentControl2;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.content.BackendContentControl;
import com.yandex.music.sdk.engine.backend.ixridex.BackendIxriDex;
import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;
import com.yandex.music.sdk.engine.backend.user.BackendAccessNotifier;
import com.yandex.music.sdk.engine.backend.user.BackendAuthorizer;
import com.yandex.music.sdk.experiments.ipc.ExperimentsControl;
import com.yandex.music.sdk.facade.Facade;
import com.yandex.music.sdk.ixridex.IxriDex;
import com.yandex.music.sdk.special.IForAliceWithLove;
import com.yandex.music.sdk.special.IForTaxiWithLove;

import facade.FacadeHolder;
import facade.SpecialTracksStub;

import music.sdk.setup.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import aidl.playercontrol.PlayerControl;

public final class BackendEngine extends IMusicBridge.Stub {
    public final BackendPlayerControl playerControl;
    public final BackendContentControl contentControl;
    public final SpecialTracksStub specialForAlice;
    public final BackendAccessNotifier accessNotifier;
    public final ExperimentsFacadeHolder experiments;
    public final BackendAuthorizer authorizer;
    public final FacadeHolder specialForTaxi;
    public final BackendConnectControl connectControl;
    /**
     * Typed as AuthorizerSession but handed out by getUserDataLoader, so this one session object
     * is also the client's user data loader.
     */
    public final AuthorizerSession session;
    public final BackendIxriDex ixriDex;
    /**
     * No getter returns this facade directly. Callers reach it only through specialForTaxi, which
     * wraps this same facade when forTaxi is set.
     */
    public final Facade facade;

    /**
     * Arguments are stored exactly as passed, with no null checks, so a null component comes back
     * as null from its getter. The AppConfig flags are read only here, and later changes to them
     * do not alter this engine.
     */
    public BackendEngine(final Facade facade, BackendPlayerControl playerControl, BackendContentControl contentControl, final BackendAuthorizer authorizer, final AuthorizerSession authorizerSession, final BackendAccessNotifier backendAccessNotifier, final BackendIxriDex backendIxriDex, final BackendConnectControl connectControl, final ExperimentsFacadeHolder experiments, final DefaultConstructorMarker marker) {
        this.facade = facade;
        this.playerControl = playerControl;
        this.contentControl = contentControl;
        this.authorizer = authorizer;
        this.session = authorizerSession;
        this.accessNotifier = backendAccessNotifier;
        this.ixriDex = backendIxriDex;
        this.connectControl = connectControl;
        this.experiments = experiments;
        SpecialTracksStub specialTracksStub;
        // When the host is not Alice, specialForAlice stays null, and getSpecialForAlice
        // returns null to callers.
        if (AppConfig.forAlice) {
            specialTracksStub = new SpecialTracksStub();
        }
        else {
            specialTracksStub = null;
        }
        this.specialForAlice = specialTracksStub;
        FacadeHolder facadeHolder;
        // When the host is not Taxi, specialForTaxi stays null and getSpecialForTaxi returns
        // null. Otherwise it wraps the same facade that is stored above.
        if (AppConfig.forTaxi) {
            facadeHolder = new FacadeHolder(facade);
        }
        else {
            facadeHolder = null;
        }
        this.specialForTaxi = facadeHolder;
    }

    @Override
    public ContentControl2 getContentControl() {
        return this.contentControl;
    }

    @Override
    public ExperimentsControl getExperimentsControl() {
        return this.experiments;
    }

    @Override
    public AccessNotifier2 getAccessNotifier() {
        return this.accessNotifier;
    }

    @Override
    public IxriDex getIxriDex() {
        return this.ixriDex;
    }

    @Override
    public IForAliceWithLove getSpecialForAlice() {
        return this.specialForAlice;
    }

    @Override
    public IForTaxiWithLove getSpecialForTaxi() {
        return this.specialForTaxi;
    }

    @Override
    public PlayerControl getPlayerControl() {
        return this.playerControl;
    }

    @Override
    public Authorizer getAuthorizer() {
        return this.authorizer;
    }

    @Override
    public ConnectControl getConnectControl() {
        return this.connectControl;
    }

    /**
     * The user data loader is the same authorizer session stored at construction, not a separate
     * object.
     */
    @Override
    public UserDataLoader getUserDataLoader() {
        return this.session;
    }
}
