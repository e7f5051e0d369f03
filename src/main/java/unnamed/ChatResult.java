/*
 * Holds the chat-round result base type together with composables: a resume helper for a suspend
 * frame, the Room tab, and its text, field and button helpers. The Room tab reads RoomUiState from
 * the controller's flow on each composition, keeps its three input states in the composer's
 * remembered slot, and branches on whether the room state is LEFT. Join, Send, Leave and key
 * rotation all pass the room controller into the work they start. Only Send clears the message
 * field, and only when sendChat reports success. The two last entries throw IllegalStateException
 * on any call.
 */
package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

/** What one chat-completions round gave: a TextResult (the reply) or a ToolInvocation (tool calls to run). */
public abstract class ChatResult {

    /**
     * The suspend function whose frame is ResumeContinuation: entered fresh it has nothing to wait
     * for; re-entered with a result it completes with it, or throws the failure the frame holds.
     */
    public static Object awaitResult(Object first, Object second, Object third, ResumeContinuation frame) {
        // The top bit of label marks a re-entry; without it the frame is fresh and the call
        // returns Unit at once. Example: label 0x80000001 is a re-entry, label 1 is not.
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            return Unit.INSTANCE;
        }
        // Clears the top bit so a later fresh entry is not taken for a re-entry; 0x80000001
        // becomes 1.
        frame.label &= Integer.MAX_VALUE;
        // A failure stored in the frame wins over the result; otherwise throwOnFailure throws any
        // failure wrapped in the result.
        if (frame.failure != null) {
            throw new RuntimeException(frame.failure);
        }
        kotlin.ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }

    /**
     * The Room tab over the room session (LambdaDispatcher kind 27 is its restart lambda): while
     * LEFT, the nickname and room word (first filled from rooms/config.json) and Join; in a room,
     * the word and the host role, the members, the chat with time and nick, the message field with
     * Send, Leave and, for the host, the key rotation. The last status line shows in both.
     */
    public static void e(RoomController room, ScopeState composer, int changed) {
        composer.startRestartGroup(-1526012187);
        // The collected state is read on every composition, so each new RoomUiState redraws the
        // tab.
        RoomUiState state = (RoomUiState) FlowStates.collectAsState(room.stateView, composer).getValue();
        UiStrings strings = ProviderNames.activeConfig();
        Object fields = composer.rememberedValue();
        // The field states are built once: the first composition reads rooms/config.json under
        // filesDir, and later compositions reuse the remembered array, so typed text survives
        // redraws.
        if (fields == EmptyMarker.VALUE) {
            JSONObject config;
            try {
                config = new JSONObject(FileUtils.readText(new File(room.appContext.getFilesDir(), "rooms/config.json"), TextCharsets.UTF_8));
            } catch (Throwable e) {
                // A missing or unreadable config falls back to an empty object, so optString gives
                // empty nick and word.
                config = new JSONObject();
            }
            fields = new StateHolder[] {ComposeHelpers.stateOf(config.optString("nick")), ComposeHelpers.stateOf(config.optString("word")),
                    ComposeHelpers.stateOf("")};
            composer.updateRememberedValue(fields);
        }
        StateHolder nick = ((StateHolder[]) fields)[0];
        StateHolder word = ((StateHolder[]) fields)[1];
        StateHolder message = ((StateHolder[]) fields)[2];
        UiModifier screen = Modifiers.padding(Modifiers.verticalScroll(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true), 16f);
        Layouts.Column(screen, Arrangement.spacedBy(8f, null), Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            if (state.state == RoomState.LEFT) {
                // Group keys 1 and 2 keep the LEFT and in-room layouts apart; the one end call
                // after the branch closes either group.
                composer1.startReplaceGroup(1);
                text(strings.roomIntro(), composer1);
                field(nick, strings.nickname(), Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), composer1);
                field(word, strings.roomWord(), Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), composer1);
                button(strings.join(), new ResumableTask(room, word, nick, (byte) 20), composer1);
            } else {
                composer1.startReplaceGroup(2);
                // Example: a host in a room titled Lobby sees "Lobby · " followed by the host
                // string.
                text(state.isHost ? state.title + " · " + strings.host() : state.title, composer1);
                if (state.state == RoomState.CONNECTING) {
                    text(strings.connectingToRoomHub(), composer1);
                }
                if (!state.members.isEmpty()) {
                    text(CollectionOps.joinToString(state.members, ", ", null, null, null, 62), composer1);
                }
                List chat = state.chat;
                DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
                // Each chat line gets its own group keyed by its index i, closed right after its
                // text is drawn.
                for (int i = 0; i < chat.size(); i++) {
                    ChatItem item = (ChatItem) chat.get(i);
                    composer1.startReplaceGroup(i);
                    // Example: short local time, two spaces, then "nick: text".
                    text(time.format(new Date(item.ts)) + "  " + item.nick + ": " + item.text, composer1);
                    composer1.end(false);
                }
                Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                    ScopeState composer2 = (ScopeState) c2;
                    // Weight 1 gives the field all the row width that Send leaves.
                    field(message, strings.messageRoomHint(), Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), composer2);
                    button(strings.send(), () -> {
                        // A message that sendChat does not accept stays in the field for another
                        // try.
                        if (room.sendChat((String) message.getValue())) {
                            message.setValue("");
                        }
                        return Unit.INSTANCE;
                    }, composer2);
                    return Unit.INSTANCE;
                }, composer1, 0);
                Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                    ScopeState composer2 = (ScopeState) c2;
                    button(strings.leave(), () -> {
                        RoomController.runPass(new RoomWorker(room, (byte) 3));
                        return Unit.INSTANCE;
                    }, composer2);
                    // Rotate key is drawn only for the host.
                    if (state.isHost) {
                        button("Rotate key", () -> {
                            RoomController.runPass(new RoomWorker(room, (byte) 2));
                            return Unit.INSTANCE;
                        }, composer2);
                    }
                    return Unit.INSTANCE;
                }, composer1, 0);
            }
            composer1.end(false);
            // Drawn after the branch group closes, so the status line shows in both states.
            if (state.status.length() > 0) {
                text(state.status, composer1);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup gives null when this scope cannot be recomposed on its own; otherwise
        // its block is set so the tab can be redrawn alone.
        if (scope != null) {
            scope.block = new LambdaDispatcher(room, (byte) 27);
        }
    }

    private static void text(String value, ScopeState composer) {
        TextKt.Text(value, EmptyModifier.INSTANCE, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    static void field(StateHolder value, String label, UiModifier modifier, ScopeState composer) {
        // The field is controlled: each edit is written to the StateHolder, and the next
        // composition reads it back as the shown value.
        OutlinedTextFieldKt.OutlinedTextField((String) value.getValue(), (kotlin.jvm.functions.Function1) text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        }, modifier, false, null, (Function2) (c, ch) -> {
            text(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, null, null, null, false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    private static void button(String label, Function0 onClick, ScopeState composer) {
        Material.Button(onClick, null, true, null, Material.PRIMARY, Material.ON_PRIMARY, null, (Function3) (row, c, ch) -> {
            text(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** The composables ListWalker (a list and a flag) and StateAction restart; no file of the app has them, so what they draw is unknown: they refuse. */
    public static void render(List items, boolean enabled, ScopeState composer, int changed) {
        throw new IllegalStateException("ChatResult.render is not in this build");
    }

    public static void apply(AppComponent component, ContentAlignment alignment, Placement placement, StartResult result, int changed, int mode) {
        throw new IllegalStateException("ChatResult.apply is not in this build");
    }
}
