/*
 * Runs the Room tab end to end against a room hub started in-process on a free local port. The
 * app's own room controller is driven through the screen by tapping labels and typing into the
 * focused field. Other devices are extra RoomController objects, each over its own files
 * directory, driven by direct calls. Background work in the controllers and the hub is awaited by
 * polling with waitFor, which also advances the main looper. Every controller joins the devices
 * list so that the teardown can ask all of them to stop before the hub goes down.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import roomhub.RoomHubServer;
import unnamed.ChatItem;
import unnamed.CryptoUtil;
import unnamed.FileUtils;
import unnamed.ProviderNames;
import unnamed.ResumableTask;
import unnamed.RoomController;
import unnamed.RoomState;
import unnamed.RoomUiState;
import unnamed.ContentStore;
import unnamed.StateHolder;
import unnamed.UiStrings;

/**
 * The Room tab: this app (the activity's room session, driven on screen) and other devices (room
 * controllers of their own storage, driven by the calls the screen makes) meet through the stand-in
 * hub on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTabTest {
    /**
     * The label texts the screen shows. Taps and word checks look controls up by these strings, so
     * they must match the active configuration.
     */
    private final UiStrings strings = ProviderNames.activeConfig();
    /**
     * Every controller started in a test, the app's own included, so that stop() can end each
     * one's work.
     */
    private final List<RoomController> devices = new ArrayList<>();
    private RoomHubServer hub;
    private MainActivity activity;
    private RoomController room;

    @Before
    public void startHubAndApp() throws Exception {
        // Port 0 asks for any free port; baseUrl() then reports the one actually bound.
        hub = RoomHubServer.start(0);
        // The hub URL is written before the activity is built, so the app's room session finds
        // this hub.
        new ContentStore(RuntimeEnvironment.getApplication()).put("room_hub_url", hub.baseUrl());
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "ROOM");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        room = ((GarsaTroApp) activity.getApplication()).room;
        devices.add(room);
        idle();
    }

    @After
    public void stop() {
        for (RoomController device : devices) {
            // Each controller is asked to stop first; the hub is stopped only after all of them
            // have been flagged.
            device.stopRequested = true;
        }
        hub.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label) {
        StartApp.tapText(activity, label, 0);
    }

    /** Taps the field's label and types into the field that takes the focus. */
    private void type(String label, String text) {
        tap(label);
        ((EditText) activity.getWindow().getDecorView().findFocus()).getText().append(text);
        idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 40 000 ms deadline polled every 100 ms gives about 400 checks. Each step also advances
        // the main looper by 100 ms, so posted UI updates and delayed tasks run while the test
        // waits.
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RoomUiState state(RoomController device) {
        // The controller's current UI state, read from its observable value and cast to
        // RoomUiState.
        return (RoomUiState) device.stateView.getValue();
    }

    /** Another device: a room controller over storage of its own, so with an identity of its own. */
    private RoomController device(String name) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        dir.mkdirs();
        // Returning itself from getApplicationContext keeps code that asks for the application
        // context on this wrapper. Without that override it would reach the shared application's
        // files directory and share the app's identity.
        Context storage = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public File getFilesDir() {
                return dir;
            }
        };
        // Each device stores its own copy of the hub URL because it reads settings from its own
        // storage.
        new ContentStore(storage).put("room_hub_url", hub.baseUrl());
        RoomController device = new RoomController(storage);
        devices.add(device);
        return device;
    }

    /** What the tab's Join does: ResumableTask 20 over the nickname and room word fields. */
    private static void join(RoomController device, String nick, String word) {
        new ResumableTask(device, new StateHolder(word), new StateHolder(nick), (byte) 20).invoke();
    }

    private static boolean said(RoomController device, String nick, String text) {
        // Scans the device's chat items for an exact nick and text match, so this returns false
        // until the message arrives.
        for (Object item : state(device).chat) {
            if (((ChatItem) item).nick.equals(nick) && ((ChatItem) item).text.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** This app joins on screen as alice; bob, another device, joins with the same word. */
    private RoomController meet() throws Exception {
        type(strings.nickname(), "alice");
        // The surrounding spaces and capitals must not matter: bob's plain lower-case "garden
        // path" below has to lead to the same room.
        type(strings.roomWord(), "  Garden Path ");
        tap(strings.join());
        waitFor("alice hosts", () -> state(room).state == RoomState.ACTIVE);
        RoomController bob = device("bob");
        join(bob, "bob", "garden path");
        // Bob's own state becomes ACTIVE only once he has the key. The "alice, bob" line is the
        // member list on alice's screen, which shows she has seen him join.
        waitFor("bob gets the key", () -> state(bob).state == RoomState.ACTIVE && words().contains("alice, bob"));
        return bob;
    }

    @Test
    public void joinTurnsTheWordIntoARoomThisDeviceHosts() throws Exception {
        assertTrue(words().contains(strings.roomIntro()));
        type(strings.roomWord(), "garden");
        tap(strings.join());
        // A blank nickname becomes deepfluxuser and four digits; the loop thread works the hub.
        assertTrue(words().contains(strings.connectingToRoomHub()));
        String nick = state(room).nick;
        // The pattern allows 1000 to 9999 after the prefix, because the first digit is 1 to 9.
        assertTrue(nick, nick.matches("deepfluxuser[1-9]\\d{3}"));
        // The join is saved to rooms/config.json with the generated nick and the word as typed.
        JSONObject config = new JSONObject(FileUtils.readText(new File(activity.getFilesDir(), "rooms/config.json"), StandardCharsets.UTF_8));
        assertEquals(nick, config.getString("nick"));
        assertEquals("garden", config.getString("word"));
        // The hub work runs on a thread named "oh-room-loop", not on the main thread.
        assertEquals("oh-room-loop", room.worker.getName());
        // The room header shows the word and the host label, proving this device hosts the room.
        waitFor("the room", () -> words().contains("garden · " + strings.host()));
        assertEquals(RoomState.ACTIVE, state(room).state);
        assertTrue(words().contains(nick));
        // The room id is the SHA-256 of the Argon2id secret; the identity's seed is kept as hex.
        assertTrue(room.roomId.matches("[0-9a-f]{32}"));
        assertTrue(FileUtils.readText(new File(activity.getFilesDir(), "room_identity.seed"), StandardCharsets.UTF_8).trim().matches("[0-9a-f]{64}"));
    }

    @Test
    public void twoDevicesWithTheSameWordMeetAndShareTheRoomKey() throws Exception {
        RoomController bob = meet();
        // Alice joined first, so she hosts; bob's device joined later and is not the host.
        assertTrue(state(room).isHost);
        assertFalse(state(bob).isHost);
        assertEquals(room.roomId, bob.roomId);
        // The key the host delivered, under the key both sides derive from the host secret.
        assertEquals(1L, bob.roomKey.epoch);
        // Equal MAC keys show that bob holds the very key the host delivered, not merely a key
        // from the same epoch.
        assertTrue(java.util.Arrays.equals((byte[]) room.roomKey.macKey, (byte[]) bob.roomKey.macKey));
        assertEquals(List.of("alice", "bob"), state(bob).members);
    }

    @Test
    public void messagesGoBothWaysOnceEachWithNickAndTime() throws Exception {
        RoomController bob = meet();
        type(strings.messageRoomHint(), "hello bob");
        tap(strings.send());
        waitFor("bob reads alice", () -> said(bob, "alice", "hello bob"));
        assertTrue(bob.sendChat("hi alice"));
        waitFor("alice reads bob", () -> {
            for (String line : words()) {
                // A screen line starts with an hour and minutes, for example "9:05", followed by
                // any text, two spaces and "bob: hi alice".
                if (line.matches("\\d{1,2}:\\d{2}.*  bob: hi alice")) {
                    return true;
                }
            }
            return false;
        });
        // A frame seen again (same sender and seq) is a replay and shows once.
        JSONObject frame = room.roomKey.encryptFrame(room.identity.id, room.nextEpoch(), CryptoUtil.emptyBytes, "once".getBytes(StandardCharsets.UTF_8));
        JSONObject envelope = new JSONObject().put("Chat", new JSONObject().put("frame", frame));
        // The same envelope is handled twice. The second copy has the same sender and sequence
        // number, so it must be dropped, and the count below stays at 1.
        new ResumableTask(bob, room.identity.id, envelope, (byte) 18).invoke();
        new ResumableTask(bob, room.identity.id, envelope, (byte) 18).invoke();
        long count = state(bob).chat.stream().filter(item -> ((ChatItem) item).text.equals("once")).count();
        assertEquals(1L, count);
    }

    @Test
    public void rejoiningReloadsTheLast200LinesOfTheCappedLog() throws Exception {
        RoomController bob = meet();
        File log = bob.storeFor(bob.roomId).file;
        StringBuilder lines = new StringBuilder();
        // Writing 900 JSON lines (ts 1 to 900) directly to bob's room log sets up the cap check.
        for (int i = 1; i <= 900; i++) {
            lines.append(new JSONObject().put("ts", i).put("nick", "ann").put("text", "line " + i)).append('\n');
        }
        FileUtils.writeText(log, lines.toString());
        // An append keeps the last 800 lines.
        assertTrue(bob.sendChat("line 901"));
        assertEquals(800, FileUtils.readLines(log).size());
        // Run on bob, this makes him leave the room, as the next wait on alice's member list
        // confirms.
        new unnamed.RoomWorker(bob, (byte) 3).invoke();
        waitFor("alice sees bob leave", () -> state(room).members.equals(List.of("alice")));
        join(bob, "bob", "garden path");
        waitFor("bob back in", () -> state(bob).state == RoomState.ACTIVE);
        List chat = state(bob).chat;
        assertEquals(200, chat.size());
        assertEquals("line 702", ((ChatItem) chat.get(0)).text);
        assertEquals("line 901", ((ChatItem) chat.get(199)).text);
    }

    @Test
    public void hostRotatesTheKeyClosingTheRoomAndMembersLeave() throws Exception {
        RoomController bob = meet();
        // Only the host sees this control. The rotation moves every member from epoch 1 to 2, and
        // the status text names the new generation.
        tap("Rotate key");
        waitFor("bob follows the rotation", () -> bob.roomKey.epoch == 2L
                && state(bob).status.startsWith("The room key was rotated (generation 2)"));
        assertTrue(bob.sendChat("after the rotation"));
        waitFor("alice reads under the new key", () -> words().stream().anyMatch(line -> line.endsWith("bob: after the rotation")));
        // A newcomer after a rotation is refused the key.
        RoomController carol = device("carol");
        join(carol, "carol", "garden path");
        waitFor("carol refused", () -> state(carol).status.equals("This room's key was rotated — it is closed to newcomers."));
        // Carol connected to the hub but was refused the key, so she never becomes ACTIVE.
        assertEquals(RoomState.CONNECTING, state(carol).state);
        new unnamed.RoomWorker(bob, (byte) 3).invoke();
        waitFor("alice sees bob leave", () -> words().contains("bob left the room."));
        assertEquals(List.of("alice"), state(room).members);
        // Leaving takes effect at once, with no wait, and returns the tab to its intro text.
        tap(strings.leave());
        assertEquals(RoomState.LEFT, state(room).state);
        assertTrue(words().contains(strings.roomIntro()));
        assertTrue(words().contains("You left the room."));
    }
}
