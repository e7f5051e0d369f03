/*
 * Builds the agent chat screen in Compose. b collects the session's messages, busy flag and saved
 * chats as state, and remembers six local holders: the draft, and the flags or targets that open
 * the tasks view and its dialogs. It then lays out either the task list or the message list with
 * its field. Each dialog is drawn only while its holder is set: a tap that sets confirmNew,
 * renaming or deleting opens it, and resetting the holder closes it. Work on the session goes
 * through its own methods and through kind-selected dispatch objects. a only adapts onLink for
 * ChatMessageRow.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The agent tab's chat screen (b) and its message row (a, the name LambdaContent kind 10 restarts;
 * the row is ChatMessageRow.content). On top, Tasks (the saved chats: open one, rename, delete) and
 * New task; under them the chat, then the message field and Send, which is Stop while a reply
 * streams. onLink takes the links tapped in a reply that are not magnets.
 */
public final class zy {
    private zy() {
    }

    /**
     * Returns the holder remembered at this position in the composition, creating it from initial
     * only when the composer reports EmptyMarker.VALUE, which happens on the first composition.
     * Because identity comes from call position, every call to it must run in the same order on
     * each recomposition, or one holder would come back as another's.
     */
    private static StateHolder state(ScopeState composer, Object initial) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new StateHolder(initial);
            composer.updateRememberedValue(remembered);
        }
        return (StateHolder) remembered;
    }

    /**
     * Adapts a Runnable into the Function0 that the Compose calls take, returning Unit once the
     * body has run.
     */
    private static Function0 action(Runnable body) {
        return () -> {
            body.run();
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * Wraps a fixed string as a composable slot body; the dialogs use it for their titles and
     * texts.
     */
    private static Function2 content(String text) {
        return (c, ch) -> StorageUi.text(text, (ScopeState) c);
    }

    public static void a(DisplayMessage message, Callback onLink, ScopeState composer, int changed) {
        // onLink is passed as is when it already is a CacheLookup; otherwise its invoke is wrapped
        // as a method reference, so ChatMessageRow receives the type it takes.
        ChatMessageRow.content(message, onLink instanceof CacheLookup ? (CacheLookup) onLink : onLink::invoke, composer, changed);
    }

    public static void b(AgentSession session, Callback onLink, ScopeState composer, int changed) {
        // This outer group is closed by the last end call in b. Every startReplaceGroup here needs
        // a matching end on every path, or the composer's groups fall out of step.
        composer.startReplaceGroup(-1786253514);
        UiStrings strings = ProviderNames.activeConfig();
        List messages = (List) FlowStates.collectAsState(session.messages, composer).getValue();
        boolean busy = (Boolean) FlowStates.collectAsState(session.isBusy, composer).getValue();
        List saved = (List) FlowStates.collectAsState(session.sessions, composer).getValue();
        // These six remember calls run unconditionally and in a fixed order, as the positional
        // state helper requires.
        StateHolder draft = state(composer, "");
        StateHolder showTasks = state(composer, Boolean.FALSE);
        StateHolder confirmNew = state(composer, Boolean.FALSE);
        StateHolder renaming = state(composer, null);
        StateHolder newName = state(composer, "");
        StateHolder deleting = state(composer, null);
        // tasks is a snapshot taken for this composition. The header toggle writes its negation,
        // and the write triggers a recomposition that reads the new value.
        boolean tasks = (Boolean) showTasks.getValue();
        Layouts.Column(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), Arrangement.TOP, Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            Layouts.Row(Modifiers.padding(EmptyModifier.INSTANCE, 8f, 0f), Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                ScopeState composer2 = (ScopeState) c2;
                StorageUi.textButton(tasks ? strings.back() : strings.tasks(), true, action(() -> showTasks.setValue(!tasks)), composer2);
                StorageUi.textButton(strings.newTask(), true, action(() -> confirmNew.setValue(Boolean.TRUE)), composer2);
                return kotlin.Unit.INSTANCE;
            }, composer1, 0);
            UiModifier body = Modifiers.weight(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 1f, true);
            // Keys 1 and 2 give the task list and the chat separate groups. Switching views then
            // replaces one subtree instead of matching the remembered slots of one view against
            // the other's.
            composer1.startReplaceGroup(tasks ? 1 : 2);
            if (tasks) {
                taskList(session, saved, busy, showTasks, renaming, newName, deleting, body, strings, composer1);
            } else {
                LazyItemContent item = new LazyItemContent(messages, onLink::invoke, session);
                // The item count is messages.size(), so the index handed to item stays between 0
                // and size minus 1 of the same collected list.
                Lists.LazyColumn(body, null, Arrangement.TOP, null, messages.size(), null,
                        (Function3) (index, c3, ch3) -> item.invoke(ItemScope.INSTANCE, index, c3, 0), composer1, 0);
                // The message field is part of the chat view only; the task list shows none.
                messageField(session, draft, busy, strings, composer1);
            }
            composer1.end(false);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        // Keys 3, 4 and 5 each wrap one optional dialog. Whether a dialog is present then does not
        // shift the slots of the dialogs after it.
        composer.startReplaceGroup(3);
        if ((Boolean) confirmNew.getValue()) {
            // The confirm button is LambdaContent kind 8's: the dialog closes, then the session resets.
            Dialogs.alertDialog(action(() -> confirmNew.setValue(Boolean.FALSE)),
                    (c, ch) -> {
                        StorageUi.textButton(strings.continueLabel(), true, new StateResetAction(session, confirmNew, (byte) 1), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, null,
                    (c, ch) -> {
                        StorageUi.textButton(strings.cancelLabel(), true, action(() -> confirmNew.setValue(Boolean.FALSE)), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, content(strings.startNewTaskTitle()), content(strings.newTaskExplanation()), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.end(false);
        composer.startReplaceGroup(4);
        // renamed is captured by the confirm lambda when it is composed, so a tap renames the
        // conversation that was being shown in the dialog.
        ConversationSummary renamed = (ConversationSummary) renaming.getValue();
        if (renamed != null) {
            Dialogs.alertDialog(action(() -> renaming.setValue(null)),
                    (c, ch) -> {
                        StorageUi.textButton(strings.rename(), true, action(() -> {
                            // LambdaDispatcher kind 9 gets the conversation id and the edited
                            // name. The dialog closes only after that call returns.
                            new LambdaDispatcher(session, (byte) 9).invoke(renamed.id, newName.getValue());
                            renaming.setValue(null);
                        }), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, null,
                    (c, ch) -> {
                        StorageUi.textButton(strings.cancelLabel(), true, action(() -> renaming.setValue(null)), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, content(strings.taskName()),
                    (c, ch) -> {
                        // Every keystroke is written into newName, which taskList seeds with the
                        // conversation's current name when Rename is tapped.
                        TextFields.BasicTextField((String) newName.getValue(), value -> {
                            newName.setValue(value);
                            return kotlin.Unit.INSTANCE;
                        }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, (ScopeState) c, 0);
                        return kotlin.Unit.INSTANCE;
                    }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.end(false);
        composer.startReplaceGroup(5);
        ConversationSummary deleted = (ConversationSummary) deleting.getValue();
        if (deleted != null) {
            Dialogs.alertDialog(action(() -> deleting.setValue(null)),
                    (c, ch) -> {
                        StorageUi.textButton(strings.delete(), true, action(() -> {
                            // Here the dialog closes before SwitchFunction kind 8 is called with
                            // the id, the reverse of the order used for rename.
                            deleting.setValue(null);
                            new SwitchFunction(session, (byte) 8).invoke(deleted.id);
                        }), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, null,
                    (c, ch) -> {
                        StorageUi.textButton(strings.cancelLabel(), true, action(() -> deleting.setValue(null)), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, content(String.format(strings.deleteNamedConfirm(), deleted.name)), content(strings.deleteTaskExplanation()),
                    null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.end(false);
        // This second end closes the group opened at the start of b.
        composer.end(false);
    }

    /** The message field, its hint under it while empty, and Send (Stop while a reply streams). */
    private static void messageField(AgentSession session, StateHolder draft, boolean busy, UiStrings strings, ScopeState composer) {
        // text is the draft as of this composition. The Send lambda trims and sends this captured
        // value, not a later one.
        String text = (String) draft.getValue();
        Layouts.Row(Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 8f, 4f), Arrangement.START, Alignments.CENTER_VERTICALLY,
                (Function3) (row, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    // The box lets the hint and the text field overlap at the start edge, so the
                    // hint reads as a placeholder inside the empty field.
                    Layouts.Box(Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), new Alignment(-1f, 0f), false, (Function3) (box, c2, ch2) -> {
                        ScopeState composer2 = (ScopeState) c2;
                        // The hint has its own group keyed by emptiness, so showing or hiding it
                        // leaves the following text field's slots in place.
                        composer2.startReplaceGroup(text.isEmpty() ? 1 : 2);
                        if (text.isEmpty()) {
                            StorageUi.text(strings.messageAgentHint(), Modifiers.padding(EmptyModifier.INSTANCE, 4f, 0f), ChatMessageRow.MUTED, null, composer2);
                        }
                        composer2.end(false);
                        TextFields.BasicTextField(text, value -> {
                            draft.setValue(value);
                            return kotlin.Unit.INSTANCE;
                        }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), false, composer2, 0);
                        return kotlin.Unit.INSTANCE;
                    }, composer1, 0);
                    // While a reply streams, the button cancels the request instead of sending,
                    // and it is enabled whatever the draft holds.
                    if (busy) {
                        Material.Button(action(session::cancelRequest), null, true, null, Material.PRIMARY, Material.ON_PRIMARY, null,
                                (Function3) (r, c3, ch3) -> StorageUi.text(strings.stop(), (ScopeState) c3), composer1, 0);
                    } else {
                        // Send is enabled only when the trimmed draft is non-empty; for example, a
                        // draft of two spaces trims to empty and leaves it disabled.
                        Material.Button(action(() -> {
                            // The draft is cleared only when send returns true. A refused send,
                            // such as one with incomplete AI settings, keeps the text so Send can
                            // be tapped again.
                            if (session.send(text.trim())) {
                                draft.setValue("");
                            }
                        }), null, !text.trim().isEmpty(), null, Material.PRIMARY, Material.ON_PRIMARY, null,
                                (Function3) (r, c3, ch3) -> StorageUi.text(strings.send(), (ScopeState) c3), composer1, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
    }

    /** The saved chats, newest first: a tap opens one; Rename and Delete ask first. None while a reply streams. */
    private static void taskList(AgentSession session, List saved, boolean busy, StateHolder showTasks, StateHolder renaming,
            StateHolder newName, StateHolder deleting, UiModifier modifier, UiStrings strings, ScopeState composer) {
        // The list scrolls with a remembered scroll state. modifier carries the weight set in b,
        // so the column takes the height left under the header row.
        Layouts.Column(Modifiers.verticalScroll(modifier, ScrollState.remember(composer), true), Arrangement.TOP, Alignments.START,
                (Function3) (column, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    UiModifier line = Modifiers.padding(EmptyModifier.INSTANCE, 16f, 8f);
                    // While busy, a hint to stop the reply first replaces the list, so no chat can
                    // be opened, renamed or deleted mid-stream; an empty list shows its own hint.
                    // The return exits only the column's content lambda.
                    if (busy || saved.isEmpty()) {
                        StorageUi.text(busy ? strings.stopReplyFirst() : strings.noSavedTasksYet(), line, ChatMessageRow.MUTED, null, composer1);
                        return kotlin.Unit.INSTANCE;
                    }
                    for (Object item : saved) {
                        ConversationSummary summary = (ConversationSummary) item;
                        // A movable group keyed by the conversation id lets each row's slots
                        // follow its conversation when the list order changes. The end after the
                        // row closes it.
                        composer1.startMovableGroup(-1240389431, summary.id);
                        Layouts.Row(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), Arrangement.START, Alignments.CENTER_VERTICALLY,
                                (Function3) (row, c2, ch2) -> {
                                    ScopeState composer2 = (ScopeState) c2;
                                    // A tap on the text area first hides the task list, then
                                    // queues SessionTask kind 10 with the id through the session's
                                    // runAsync. The chat view is composed while that work runs.
                                    UiModifier open = Modifiers.clickable(Modifiers.weight(line, 1f, true), true, action(() -> {
                                        showTasks.setValue(Boolean.FALSE);
                                        session.runAsync(new SessionTask(session, summary.id, (byte) 10));
                                    }));
                                    Layouts.Column(open, Arrangement.TOP, Alignments.START, (Function3) (texts, c3, ch3) -> {
                                        // A conversation with an empty name shows its preview
                                        // instead.
                                        StorageUi.text(summary.name.isEmpty() ? summary.preview : summary.name, EmptyModifier.INSTANCE,
                                                ColorOps.UNSPECIFIED, null, (ScopeState) c3);
                                        // The timestamp is shown with T turned into a space and Z
                                        // dropped, so a value of the form yyyy-MM-ddTHH:mm:ssZ
                                        // reads as yyyy-MM-dd HH:mm:ss.
                                        StorageUi.text(summary.updatedAt.replace('T', ' ').replace("Z", ""), EmptyModifier.INSTANCE,
                                                ChatMessageRow.MUTED, null, (ScopeState) c3);
                                        return kotlin.Unit.INSTANCE;
                                    }, composer2, 0);
                                    StorageUi.textButton(strings.rename(), true, action(() -> {
                                        // newName is seeded before renaming is set, so the dialog
                                        // opens with the current name already in its field.
                                        newName.setValue(summary.name);
                                        renaming.setValue(summary);
                                    }), composer2);
                                    StorageUi.textButton(strings.delete(), true, action(() -> deleting.setValue(summary)), composer2);
                                    return kotlin.Unit.INSTANCE;
                                }, composer1, 0);
                        composer1.end(false);
                    }
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
    }
}
