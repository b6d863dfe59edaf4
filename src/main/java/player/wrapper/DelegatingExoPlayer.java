package player.wrapper;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.z_2;

import java.util.List;

import ru.yandex.video.player.YandexPlayer;

import app.dispatch3.c0_2;

/**
 * Only A, q and seekTo go to the YandexPlayer. Every other call goes straight to exoPlayer. Moving
 * a method between the two changes which object drives that action.
 */
public final class DelegatingExoPlayer implements ExoPlayer {

    public final YandexPlayer<Player> player;
    public final ExoPlayer exoPlayer;

    public DelegatingExoPlayer(YandexPlayer<Player> player, ExoPlayer exoPlayer) {
        nl.g_2.f(exoPlayer, "exoPlayer");
        // The player argument is stored without the check that exoPlayer gets.
        this.player = player;
        this.exoPlayer = exoPlayer;
    }

    /**
     * windowIndex is not passed on. Only the position reaches player.seekTo.
     */
    @Override
    public void A(int windowIndex, long positionMs) {
        player.seekTo(positionMs);
    }

    /**
     * Equality and hashCode depend only on exoPlayer. Two wrappers around the same exoPlayer with
     * different YandexPlayer instances are equal and hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DelegatingExoPlayer && nl.g_2.b(this.exoPlayer, ((DelegatingExoPlayer) obj).exoPlayer);
    }

    @Override
    public int hashCode() {
        return this.exoPlayer.hashCode();
    }

    /**
     * True maps to play() and false to pause() on the YandexPlayer, not to exoPlayer.
     */
    @Override
    public void q(boolean playWhenReady) {
        if (playWhenReady) {
            player.play();
        } else {
            player.pause();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public boolean C() {
        return this.exoPlayer.C();
    }

    @Override
    public void D(boolean shuffleModeEnabled) {
        this.exoPlayer.D(shuffleModeEnabled);
    }

    @Override
    public int E() {
        return this.exoPlayer.E();
    }

    @Override
    public void F(@Nullable TextureView textureView) {
        this.exoPlayer.F(textureView);
    }

    @Override
    public void G(Player.c_2 component) {
        nl.g_2.f(component, "p0");
        this.exoPlayer.G(component);
    }

    @Override
    public int H() {
        return this.exoPlayer.H();
    }

    @Override
    public long I() {
        return this.exoPlayer.I();
    }

    @Override
    public void J(Player.e_2 listener) {
        nl.g_2.f(listener, "p0");
        this.exoPlayer.J(listener);
    }

    @Override
    public int K() {
        return this.exoPlayer.K();
    }

    @Override
    public int L() {
        return this.exoPlayer.L();
    }

    @Override
    public void M(@Nullable SurfaceView surfaceView) {
        this.exoPlayer.M(surfaceView);
    }

    @Override
    public boolean N() {
        return this.exoPlayer.N();
    }

    @Override
    public boolean O() {
        return this.exoPlayer.O();
    }

    @Override
    public long P() {
        return this.exoPlayer.P();
    }

    @Override
    public long Q() {
        return this.exoPlayer.Q();
    }

    @Override
    @Nullable
    public com.google.android.exoplayer2.trackselection.e_2 a() {
        return this.exoPlayer.a();
    }

    @Override
    public c0_2 b() {
        return this.exoPlayer.b();
    }

    @Override
    public void e(c0_2 playbackParameters) {
        nl.g_2.f(playbackParameters, "p0");
        this.exoPlayer.e(playbackParameters);
    }

    @Override
    public long f() {
        return this.exoPlayer.f();
    }

    @Override
    @Nullable
    public MediaItem g() {
        return this.exoPlayer.g();
    }

    @Override
    public long getContentDuration() {
        return this.exoPlayer.getContentDuration();
    }

    @Override
    public long getDuration() {
        return this.exoPlayer.getDuration();
    }

    @Override
    public int getPlaybackState() {
        return this.exoPlayer.getPlaybackState();
    }

    @Override
    public int getRepeatMode() {
        return this.exoPlayer.getRepeatMode();
    }

    @Override
    public float getVolume() {
        return this.exoPlayer.getVolume();
    }

    @Override
    public List<Metadata> h() {
        return this.exoPlayer.h();
    }

    @Override
    public boolean i() {
        return this.exoPlayer.i();
    }

    @Override
    public boolean isPlaying() {
        return this.exoPlayer.isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        return this.exoPlayer.isPlayingAd();
    }

    @Override
    public void j(Player.e_2 listener) {
        nl.g_2.f(listener, "p0");
        this.exoPlayer.j(listener);
    }

    @Override
    public void k(@Nullable SurfaceView surfaceView) {
        this.exoPlayer.k(surfaceView);
    }

    @Override
    public boolean l() {
        return this.exoPlayer.l();
    }

    @Override
    public void m(Player.c_2 component) {
        nl.g_2.f(component, "p0");
        this.exoPlayer.m(component);
    }

    @Override
    public int n() {
        return this.exoPlayer.n();
    }

    @Override
    public void o(@Nullable SurfaceHolder surfaceHolder) {
        this.exoPlayer.o(surfaceHolder);
    }

    @Override
    @Nullable
    public ExoPlaybackException p() {
        return this.exoPlayer.p();
    }

    @Override
    public void prepare() {
        this.exoPlayer.prepare();
    }

    @Override
    public List<j2.a_2> r() {
        return this.exoPlayer.r();
    }

    @Override
    public int s() {
        return this.exoPlayer.s();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.exoPlayer.setRepeatMode(repeatMode);
    }

    @Override
    public void setVolume(float volume) {
        this.exoPlayer.setVolume(volume);
    }

    @Override
    public boolean t(int value) {
        return this.exoPlayer.t(value);
    }

    @Override
    public TrackGroupArray v() {
        return this.exoPlayer.v();
    }

    @Override
    public z_2 w() {
        return this.exoPlayer.w();
    }

    @Override
    public Looper x() {
        return this.exoPlayer.x();
    }

    @Override
    public void y(@Nullable TextureView textureView) {
        this.exoPlayer.y(textureView);
    }

    @Override
    public t2.f_2 z() {
        return this.exoPlayer.z();
    }
}
