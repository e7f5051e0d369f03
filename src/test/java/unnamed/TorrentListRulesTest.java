package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import space.garsatro.android.GarsaTroApp;

/** Merging duplicate torrents: entries that share a hash become one, the rest stay, and the list is saved. */
@RunWith(RobolectricTestRunner.class)
public class TorrentListRulesTest {
    private static final String A = "0123456789abcdef0123456789abcdef01234567";
    private static final String B = "89abcdef0123456789abcdef0123456789abcdef";

    @Test
    public void duplicatesOfAHashMergeIntoTheFirstAndOthersStay() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        TorrentRepository repo = app.getRepository();
        repo.torrents.clear();
        repo.torrents.add(new TorrentEntry(A, " ", null, false));
        repo.torrents.add(new TorrentEntry(B, "b1", null, false));
        repo.torrents.add(new TorrentEntry(A, "Film", "magnet:?xt=urn:btih:" + A, true));
        repo.torrents.add(new TorrentEntry(B, "b2", null, true));

        repo.mergeDuplicateEntries(A, new ResumableContinuation(repo, null));

        assertEquals(3, repo.torrents.size());
        TorrentEntry merged = repo.torrents.get(0);
        assertEquals(A, merged.hash);
        assertEquals("Film", merged.name);
        assertEquals("magnet:?xt=urn:btih:" + A, merged.magnet);
        assertTrue(merged.wanted);
        assertEquals("b1", repo.torrents.get(1).name);
        assertEquals("b2", repo.torrents.get(2).name);
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "torrent_state.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("\"name\":\"Film\"") && saved.contains("\"b2\""));

        repo.mergeDuplicateEntries(null, new ResumableContinuation(repo, null));
        assertEquals(2, repo.torrents.size());
        assertEquals("b1", repo.torrents.get(1).name);
        assertTrue(repo.torrents.get(1).wanted);
    }
}
