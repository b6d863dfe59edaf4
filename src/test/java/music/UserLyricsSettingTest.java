/*
 * Two Robolectric tests. In the first, the lyrics switch is written to and read from a shared
 * preferences file through writer and reader objects keyed by a user. In the second, the lyrics
 * adapter's song-info row shows the writers after a label.
 */
package music;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lyrics2.MusicLyricsAdapter;
import app.music.content.LyricLine;

import com.yandex.music.sdk.engine.frontend.data.HostMajor;
import com.yandex.music.sdk.storage.preferences.LyricsEnabledReader;
import com.yandex.music.sdk.storage.preferences.LyricsEnabledWriter;

import java.util.Arrays;
import java.util.Collections;

import music.user.User2;
import ru.syreno.zeasn.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserLyricsSettingTest {

    @Test
    public void lyricsSettingIsKeptPerUserUid() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("lyrics", Context.MODE_PRIVATE);
        User2 first = new User2("101", true, true, true, true, true, null);
        User2 second = new User2("202", true, false, false, false, false, null);
        SharedPreferences.Editor editor = preferences.edit();
        // The writer only puts the value into the editor; commit is what stores it, synchronously,
        // before the reads below.
        new LyricsEnabledWriter(first, true).invoke(editor);
        editor.commit();

        assertTrue(new LyricsEnabledReader(first).invoke(preferences));
        // A user with the same uid "101" but every other flag false still reads true, so only the
        // uid picks the stored entry.
        assertTrue(new LyricsEnabledReader(new User2("101", false, false, false, false, false, null)).invoke(preferences));
        // Uid "202" has no stored entry, so the reader gives false.
        assertFalse(new LyricsEnabledReader(second).invoke(preferences));
        // With no user at all, the reader also gives false.
        assertFalse(new LyricsEnabledReader(null).invoke(preferences));
    }

    @Test
    public void songInfoLineSeparatesTheWriters() {
        Application app = RuntimeEnvironment.getApplication();
        MusicLyricsAdapter adapter = new MusicLyricsAdapter();
        adapter.submitList(Collections.singletonList(new LyricLine.SongInfo(new HostMajor(1, null, "m"), Arrays.asList("Ann Lee", "Bob Stone"))));
        // The holder is made for the row's own view type and bound at position 0, as a
        // RecyclerView would do it, but without any layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        // The writers are joined with ", " after the label string and one space, giving "Ann Lee,
        // Bob Stone".
        assertEquals(app.getString(R.string.hd_music_lyrics_authors) + " Ann Lee, Bob Stone",
                ((TextView) holder.itemView.findViewById(R.id.musicLyricAuthors)).getText().toString());
    }
}
