/*
 * Checks, under Robolectric, rules of the file manager's storage layer against real files in the
 * app's files directory. Each test builds a CommanderRepository on a "store" folder there and
 * writes fixture files through write. It then drives listing, deletion, the size cache, renaming
 * through SettingsActionRunner, the FileProvider mapping and the saved-folder list, and asserts on
 * the files on disk and on the held state values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import space.garsatro.android.GarsaTroApp;

/** The rules the file manager's jobs rest on: links in app storage, the size cache, names, the file provider, the kept folders. */
@RunWith(RobolectricTestRunner.class)
public class CommanderRulesTest {
    /**
     * The Robolectric application; its files directory holds every fixture these tests write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates missing parent folders first, since fixture paths like keep/keep.txt name folders
     * that don't exist yet, then writes the text as UTF-8 and returns the same file so one call
     * both creates and captures it.
     */
    private File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void appStorageHidesLinksDeletesThemAloneAndKeepsSizesAMinute() throws Exception {
        File root = new File(context.getFilesDir(), "store");
        File outside = write(new File(context.getFilesDir(), "keep/keep.txt"), "keep");
        File dir = new File(root, "dir");
        write(new File(dir, "a.txt"), "a");
        // The link points at the keep folder outside the store, so following it while deleting
        // would remove keep.txt.
        Files.createSymbolicLink(new File(dir, "link").toPath(), outside.getParentFile().toPath());
        CommanderRepository repository = new CommanderRepository(context, root);

        // Only a.txt comes back: the listing leaves the link out.
        repository.listEntries(StorageRoot.APP_STORAGE, "dir");
        List entries = ((ListingState) repository.listingView.getValue()).entries;
        assertEquals(1, entries.size());
        assertEquals("a.txt", ((FileEntry) entries.get(0)).name);
        // Deleting a folder removes a link in it, not the folder it points to.
        assertTrue(repository.deleteRecursively(dir));
        assertFalse(dir.exists());
        assertTrue(outside.exists());

        // The cache keeps sizes for one minute: the entry stamped 60,000 ms ago is already expired
        // and reads as null, while the one stamped 59,000 ms ago still returns 7, as long as less
        // than a second passes between put and get.
        repository.sizeCache.put("old", new SizeEntry(5L, System.currentTimeMillis() - 60_000L));
        repository.sizeCache.put("new", new SizeEntry(7L, System.currentTimeMillis() - 59_000L));
        assertNull(repository.getCachedSize("old"));
        assertEquals(Long.valueOf(7L), repository.getCachedSize("new"));
    }

    @Test
    public void renameReplacesForbiddenCharactersAndRefusesABlankName() throws Exception {
        File root = new File(context.getFilesDir(), "store");
        File file = write(new File(root, "a.txt"), "a");
        CommanderRepository repository = new CommanderRepository(context, root);
        FileEntry entry = new FileEntry("a.txt", false, 1L, 0L, StorageMode.APP, file.getAbsolutePath(), "text/plain");
        StateHolder selection = new StateHolder(Collections.singleton(file.getAbsolutePath()));
        StateHolder target = new StateHolder(entry);
        SettingsActionRunner rename = new SettingsActionRunner(repository, selection, ((GarsaTroApp) context).getRepository(), target, null,
                new StateHolder(StorageRoot.APP_STORAGE), new StateHolder(Collections.emptyList()), new StateHolder(""), (byte) 1);

        // A name of only spaces is refused: the file stays and the rename target is cleared.
        rename.invoke("   ");
        assertTrue(file.exists());
        assertNull(target.getValue());

        // The target has to be set again because the refused rename cleared it.
        target.setValue(entry);
        // The outer spaces are trimmed and each of '/', ':' and '?' becomes '_', so " x/y:z?.txt "
        // is stored as x_y_z_.txt; a successful rename also empties the selection.
        rename.invoke(" x/y:z?.txt ");
        assertFalse(file.exists());
        assertTrue(new File(root, "x_y_z_.txt").exists());
        assertEquals(Collections.emptySet(), selection.getValue());
    }

    @Test
    public void fileProviderServesOnlyItsRootsAndKeptFoldersAreContentGrants() throws Exception {
        String authority = "space.garsatro.android.fileprovider";
        File file = write(new File(context.getFilesDir(), "docs/a b.txt"), "x");
        // The "files" segment stands for the files directory, and the space in the name is
        // percent-encoded as %20.
        assertEquals("content://" + authority + "/files/docs/a%20b.txt", FileProvider.getUriForFile(context, authority, file).toString());
        // A path outside every configured root can't be turned into a URI.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, authority, new File("/etc/hosts")));
        // secret.txt sits one level above the files directory, outside what the provider serves.
        write(new File(context.getFilesDir().getParentFile(), "secret.txt"), "s");
        // The ..%2F segment tries to climb out of the files root; opening it fails instead of
        // returning secret.txt.
        assertThrows(FileNotFoundException.class,
                () -> context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/files/..%2Fsecret.txt")));

        // Of the three saved entries only the content tree with its "at" stamp survives loading:
        // the file: entry and the bare number 5 are left out.
        write(new File(context.getFilesDir(), "commander_saf_roots.json"),
                "[{\"uri\":\"file:///sdcard\",\"name\":\"a\"}, 5, {\"uri\":\"content://docs/tree/top\",\"name\":\"top\",\"at\":3}]");
        List folders = (List) new PersistedListStore(context, (byte) 1).state.getValue();
        // The "at" value becomes the SafFolder's first field, 3L.
        assertEquals(Collections.singletonList(new SafFolder(3L, "content://docs/tree/top", "top")), folders);
    }
}
