/*
 * Drives the Settings tab through Robolectric and checks where each change lands. start() opens
 * MainActivity on that tab, and the tap and type helpers hand off to StartApp, which finds texts
 * on screen and sends touches to them. Most checks change a setting through the UI, then poll with
 * waitFor until ContentStore, the repository or the DataStore the player reads shows the value.
 * The @After method turns the secondary language off again so the next test starts in English. The
 * last test works on ContentStore and its file directly, with no activity.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ContentStore;
import unnamed.HomePageProvider;
import unnamed.ProviderNames;
import unnamed.SettingsSnapshot;
import unnamed.SettingsStore;
import unnamed.UiStrings;

/** The Settings tab from the app's start: each setting is stored and read back where it is used; language; encrypted backup. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Read once when the class loads; every label the tests match comes from these strings, so the
     * tests rely on English being active.
     */
    private static final UiStrings EN = ProviderNames.activeConfig();
    private MainActivity activity;

    @After
    public void english() {
        // Without this reset, a language switch in one test would carry into the next test's
        // start.
        ProviderNames.useSecondary.setValue(Boolean.FALSE);
    }

    private void start() {
        // The "open_tab" extra opens the app directly on the Settings tab.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName()).putExtra("open_tab", "SETTINGS");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Takes each activity the start recorded and runs the looper again, so the screen has
        // settled before the first tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label) {
        // An nth of 0 taps the first equal text in texts() order; -1 taps the last one, which is a
        // dialog's when a dialog is shown.
        StartApp.tapText(activity, label, 0);
    }

    private void tap(String label, int nth) {
        StartApp.tapText(activity, label, nth);
    }

    /** Taps the field's label and types into the field that takes the focus. */
    private void type(String label, String text) {
        // The label tap gives the field the focus, and findFocus on the decor view finds it; the
        // cast fails when the focus is not a text field.
        tap(label);
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText(text);
        idle();
    }

    /**
     * Sleeping lets background writes progress, while idleFor moves the main looper's clock so
     * delayed posts run; the failure message lists the words on screen.
     */
    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 600 turns of 50 ms.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what + ": " + words(), condition.getAsBoolean());
    }

    private SettingsSnapshot stored() {
        // A fresh store and read on each call, so polling always sees the latest write.
        return new ContentStore(activity).read();
    }

    /** What the player reads: the first value of SettingsStore's DataStore. */
    private SettingsSnapshot playerSettings() throws InterruptedException {
        // runBlocking waits for FlowKt.first, which takes the first Preferences value the
        // DataStore emits.
        Object prefs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(SettingsStore.of(activity).dataStore.getData(), continuation));
        return new SettingsSnapshot((androidx.datastore.preferences.core.Preferences) prefs);
    }

    @Test
    public void eachSettingIsStoredAndReadBackWhereItIsUsed() throws Exception {
        start();
        assertTrue(words().contains(EN.downloadsAndStorage()));
        tap(EN.wifiOnly());
        // Wi-Fi only starts on (the last test checks the defaults), so one tap must store false.
        waitFor("Wi-Fi only stored", () -> !stored().wifiOnly);
        tap(EN.chargingOnly());
        waitFor("charging only stored", () -> stored().chargingOnly);
        // The repository's settings follow the store; the screen shows them back.
        waitFor("the repository's settings", () -> !((SettingsSnapshot) ((GarsaTroApp) activity.getApplication()).getRepository().settingsFlow.getValue()).wifiOnly);
        type(EN.homepageHint(), "https://example.org/start");
        tap(EN.save());
        // The browser's start page.
        waitFor("the homepage", () -> "https://example.org/start".equals(new HomePageProvider(activity).get()));
        // A drag that starts on a text field scrolls the screen, as Android's scrolling containers take it.
        Object[] label = StartApp.equalTo(activity, EN.downloadsAndStorage()).get(0);
        // Scrolls the screen up 300 px first, dragging at x = 10 from the label's top.
        StartApp.drag(activity, 10, (Integer) label[2], 10, (Integer) label[2] - 300);
        Object[] field = StartApp.equalTo(activity, "https://example.org/start").get(0);
        // A 200 px drag that starts 10 px inside the field: from top + 10 to top - 190.
        StartApp.drag(activity, (Integer) field[1] + 10, (Integer) field[2] + 10, (Integer) field[1] + 10, (Integer) field[2] - 190);
        idle();
        // The field's top must move by the whole drag within 2 px, for example from 900 to 700,
        // which shows the screen scrolled rather than the field taking the drag.
        assertEquals((Integer) field[2] - 200, (int) (Integer) StartApp.equalTo(activity, "https://example.org/start").get(0)[2], 2);
        // The trailing space is trimmed away: the wait below expects "os-key".
        type(EN.openSubtitlesKeyHint(), "os-key ");
        // Index 1 picks the second "Save key" text in texts() order.
        tap(EN.saveKey(), 1);
        waitFor("the OpenSubtitles key", () -> "os-key".equals(stored().openSubtitlesApiKey));
        // The player reads the same key as subtitleKey from SettingsStore's DataStore.
        assertEquals("os-key", playerSettings().subtitleKey);
        tap("DeepSeek");
        waitFor("the provider", () -> "deepseek".equals(stored().llmProvider) && words().contains("\u25cf DeepSeek"));
        // The surrounding spaces are trimmed before the URL is stored.
        type(EN.baseUrl(), " https://llm.example/v1 ");
        type(EN.model(), "m-1");
        // The second Save; the first one saved the homepage.
        tap(EN.save(), 1);
        waitFor("the endpoint", () -> "https://llm.example/v1".equals(stored().llmBaseUrl) && "m-1".equals(stored().llmModel));
        tap("High");
        waitFor("the thinking level", () -> "high".equals(stored().llmEffort));
        tap(EN.autoCheckForUpdates());
        waitFor("auto-check off", () -> !stored().updatesAutoCheck);
        // The folder finished downloads are copied to: a document tree the user picks.
        tap(EN.chooseFolder());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // The screen shows the tree's document id with %3A decoded to a colon, "primary:Movies".
        waitFor("the folder", () -> tree.toString().equals(stored().customSaveDirUri)
                && words().contains(String.format(EN.downloadsCopiedTo(), "primary:Movies")));
        tap(EN.useDownloadsFolder());
        // Choosing the Downloads folder stores an empty URI, not null.
        waitFor("the Downloads folder again", () -> stored().customSaveDirUri.isEmpty());
    }

    @Test
    public void languageSwitchesTheTablesAndIsReadAtTheNextStart() throws Exception {
        start();
        UiStrings zh = unnamed.AppStrings.SECONDARY;
        assertTrue(words().contains(EN.language()));
        tap("\u4e2d\u6587");
        // Waits for the stored "zh" and for the secondary strings on the tab, backup section
        // included.
        waitFor("Chinese", () -> "zh".equals(stored().language) && words().contains(zh.settings()) && words().contains(zh.backup()));
        // MainActivity reads the stored language at start.
        ProviderNames.useSecondary.setValue(Boolean.FALSE);
        start();
        assertTrue(words().toString(), words().contains(zh.downloadsAndStorage()));
        tap("English");
        waitFor("English", () -> "en".equals(stored().language) && words().contains(EN.downloadsAndStorage()));
    }

    @Test
    public void encryptedBackupExportsAndImportsWithThePassphrase() throws Exception {
        start();
        File dataDir = activity.getFilesDir();
        // Sample data to back up: a bookmarks file, a memory note and a stored key.
        Files.write(new File(dataDir, "browser_bookmarks.json").toPath(), "[{\"url\":\"https://a.example\"}]".getBytes(StandardCharsets.UTF_8));
        new File(dataDir, "memory").mkdirs();
        Files.write(new File(dataDir, "memory/user.md").toPath(), "likes jazz".getBytes(StandardCharsets.UTF_8));
        new ContentStore(activity).put("opensubtitles_api_key", "kept-key");
        File backup = new File(activity.getCacheDir(), "settings.dfc");

        tap(EN.export());
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("garsatro-settings.dfc", create.getStringExtra(Intent.EXTRA_TITLE));
        // The create-document answer is a file URI, so the export writes straight into backup.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        idle();
        type(EN.passphrase(), "correct horse");
        type(EN.repeatPassphrase(), "correct hose");
        // Index -1 is the last "Export" text, the dialog's button; the differing repeat must stop
        // the export.
        tap(EN.export(), -1);
        assertTrue(words().contains(EN.passphrasesDoNotMatch()));
        type(EN.repeatPassphrase(), "correct horse");
        tap(EN.export(), -1);
        waitFor("the export", () -> words().contains(String.format(EN.backupSizeFormat(), 1)));
        String envelope = new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8);
        // The file is readable JSON carrying the magic field, but neither the key nor the memory
        // text appears in it as plain text.
        assertTrue(envelope, envelope.contains("\"magic\": \"garsatro-settings\"") && !envelope.contains("kept-key") && !envelope.contains("jazz"));

        // The data changes after the export; an import with a wrong passphrase changes nothing.
        new ContentStore(activity).put("opensubtitles_api_key", "other");
        new File(dataDir, "browser_bookmarks.json").delete();
        importFile(Uri.fromFile(backup), "wrong");
        waitFor("the refusal", () -> words().contains("wrong passphrase or corrupted file"));
        // The refused import leaves the key changed after the export as it was.
        assertEquals("other", stored().openSubtitlesApiKey);

        importFile(Uri.fromFile(backup), "correct horse");
        waitFor("the import", () -> words().contains(EN.settingsImported()));
        // The right passphrase restores the key, the deleted bookmarks file and the memory note
        // from the export.
        assertEquals("kept-key", stored().openSubtitlesApiKey);
        assertEquals("[{\"url\":\"https://a.example\"}]", new String(Files.readAllBytes(new File(dataDir, "browser_bookmarks.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("likes jazz", new String(Files.readAllBytes(new File(dataDir, "memory/user.md").toPath()), StandardCharsets.UTF_8));

        // A damaged file is refused with its message.
        File damaged = new File(activity.getCacheDir(), "damaged.dfc");
        // Renaming the magic field gives a different refusal than a wrong passphrase.
        Files.write(damaged.toPath(), envelope.replace("\"magic\"", "\"magi\"").getBytes(StandardCharsets.UTF_8));
        importFile(Uri.fromFile(damaged), "correct horse");
        waitFor("the damaged file", () -> words().contains("not a GarsaTro settings file"));
    }

    @Test
    public void theSettingsFileIsDataStoresProtobufAndADamagedOneReadsAsTheDefaults() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ContentStore store = new ContentStore(app);
        store.put("wifi_only", "false");
        store.put("language", "zh");
        // Writes the long 5 through the suspending API; it is read back below under
        // "update_last_check".
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.saveLongSuspending(5L, continuation));
        // The file the first commit's codec (AppStrings.parsePreferences) reads back, values in their types.
        unnamed.PreferencesMap read;
        try (java.io.InputStream in = new java.io.FileInputStream(new File(app.getFilesDir(), "datastore/settings.preferences_pb"))) {
            read = unnamed.AppStrings.parsePreferences(new unnamed.RawPrefs(in));
        }
        // "false" was put as a string but comes back from the file as a Boolean.
        assertEquals(Boolean.FALSE, read.get(new unnamed.PreferenceKey("wifi_only")));
        assertEquals("zh", read.get(new unnamed.PreferenceKey("language")));
        assertEquals(5L, read.get(new unnamed.PreferenceKey("update_last_check")));

        // Another device's storage whose settings file is damaged: the store reads as the defaults.
        File dir = new File(app.getCacheDir(), "other");
        new File(dir, "datastore").mkdirs();
        Files.write(new File(dir, "datastore/settings.preferences_pb").toPath(), new byte[] {10, 99, 1});
        // getApplicationContext returns the wrapper itself, so the overridden getFilesDir is still
        // used when the store asks for the application context.
        android.content.Context other = new android.content.ContextWrapper(app) {
            @Override
            public android.content.Context getApplicationContext() {
                return this;
            }

            @Override
            public File getFilesDir() {
                return dir;
            }
        };
        SettingsSnapshot defaults = new ContentStore(other).read();
        // Unreadable bytes give the defaults: Wi-Fi only and auto-check on, no language chosen.
        assertTrue(defaults.wifiOnly && defaults.updatesAutoCheck && defaults.language.isEmpty());
    }

    private void importFile(Uri file, String passphrase) {
        tap(EN.importLabel());
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(file));
        idle();
        // Import asks for the passphrase once, with no repeat field.
        assertFalse(words().contains(EN.repeatPassphrase()));
        type(EN.passphrase(), passphrase);
        // Index -1 taps the dialog's Import button, which comes after the tab's own label.
        tap(EN.importLabel(), -1);
    }
}
