package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * A single callback type whose behaviour is selected by {@link #kind}, applied to {@link #target}.
 */
public final class SwitchFunction implements Callback {
    /**
     * Selects the branch of invoke. Kinds 0, 1 and 6 to 11 have a case; any other
     * value throws.
     */
    public final byte kind;
    public final Object target;

    public SwitchFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        ViewGroup group = null;
        Object found = null;
        switch (kind) {
            case 0:
                // The collection itself is printed as a placeholder, so a collection that contains
                // itself is not printed through its own toString.
                return input == (kotlin.collections.AbstractCollection) this.target ? "(this Collection)" : String.valueOf(input);
            case 1:
                {
                    kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) this.target;
                    Map.Entry entry = (Map.Entry) input;
                    // getClass() on a null entry throws NullPointerException, which makes this a
                    // non-null check.
                    entry.getClass();
                    Object key = entry.getKey();
                    // A key or value that is the map itself is printed as a placeholder, for the
                    // same reason as case 0.
                    String keyText = key == map ? "(this Map)" : String.valueOf(key);
                    StringBuilder builder = new StringBuilder(keyText).append('=');
                    Object value = entry.getValue();
                    return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 6:
                {
                    WebResourceError error = (WebResourceError) this.target;
                    PageState pageState = (PageState) input;
                    pageState.getClass();
                    CharSequence description = error.getDescription();
                    String message;
                    // Falls back to a fixed message when the error has no description or its text
                    // is null.
                    if (description == null || (message = description.toString()) == null) {
                        message = "load failed";
                    }
                    // The message is passed through StringOps.take with a limit of 160.
                    return PageState.copy(pageState, null, null, false, 100, false, false, false, StringOps.take(160, message), 231);
                }
            case 7:
                {
                    View view = (View) this.target;
                    Context context = (Context) input;
                    context.getClass();
                    FrameLayout frameLayout = new FrameLayout(context);
                    // Opaque black ARGB background.
                    frameLayout.setBackgroundColor(-16777216);
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                        found = group;
                    }
                    // A view can have only one parent, and adding one that still has a parent
                    // throws IllegalStateException. The view is therefore detached first.
                    if (found != null) {
                        group.removeView(view);
                    }
                    // -1 is MATCH_PARENT, so the view fills the frame.
                    frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                    return frameLayout;
                }
            case 8:
                {
                    AgentSession session = (AgentSession) this.target;
                    String id = (String) input;
                    id.getClass();
                    session.getClass();
                    // The reset runs only if the session still has this id, and it happens under
                    // the session lock. The task is posted whether or not the id matched.
                    synchronized (session.lock) {
                        if (Checks.areEqual(session.sessionId, id)) {
                            // Cancels the request and bumps generation before clearing the id and
                            // stream text. It then restores a single system message, an empty
                            // current turn and a false busy flag.
                            session.cancelRequest();
                            session.generation.incrementAndGet();
                            session.sessionId = null;
                            session.streamText = "";
                            session._pendingJob.setValue(null);
                            ChatMessage2[] messages = new ChatMessage2[1];
                            String prompt = session.systemPrompt();
                            messages[0] = new ChatMessage2("system", prompt, null, null, 12);
                            session.systemMessages = ListUtils.mutableListOf(messages);
                            MutableState currentTurn = session._messages;
                            EmptyItems empty = EmptyItems.INSTANCE;
                            currentTurn.getClass();
                            currentTurn.updateState(null, empty);
                            MutableState busyState = session._isBusy;
                            Boolean idle = Boolean.FALSE;
                            busyState.getClass();
                            busyState.updateState(null, idle);
                        }
                    }
                    session.runAsync(new SessionTask(session, id, (byte) 9));
                    return UnitValue.VALUE;
                }
            case 9:
                {
                    ResolvedProvider chatHolder = (ResolvedProvider) this.target;
                    List list = (List) input;
                    list.getClass();
                    Object[] args = new Object[1];
                    String format = ProviderNames.activeConfig().providerNeedsOwnKeyFor();
                    args[0] = ProviderNames.displayName(chatHolder.id);
                    // The error format takes exactly one argument, the provider's display name.
                    String message = String.format(format, Arrays.copyOf(args, 1));
                    // Returns the list with one error message added at the end.
                    return CollectionOps.plus(list, new DisplayMessage("error", message, null, null, 60));
                }
            case 10:
                {
                    String chatHolder = (String) this.target;
                    List list = (List) input;
                    list.getClass();
                    Object[] args = new Object[1];
                    String format = ProviderNames.activeConfig().aiSettingsIncomplete();
                    args[0] = chatHolder;
                    String message = String.format(format, Arrays.copyOf(args, 1));
                    return CollectionOps.plus(list, new DisplayMessage("error", message, null, null, 60));
                }
            case 11:
                {
                    List channels = (List) this.target;
                    Channel channel = (Channel) input;
                    channel.getClass();
                    // The position is 1-based. A duplicate channel gets the index of its first
                    // occurrence, and a channel not in the list gets 0.
                    int position = channels.indexOf(channel) + 1;
                    String name = channel.name;
                    String groupName = channel.group;
                    // Produces a line such as "- #3 News [Local]". The bracketed group is left out
                    // when it is blank.
                    return "- #" + position + " " + name + (!StringOps.isBlank(groupName) ? Concat.concat(" [", groupName, "]") : "");
                }
            // Kinds 2-5 and 12-28 and the Selector default were bodies of Compose and Kotlin
            // internals that nothing in this build constructs.
            default:
                throw new IllegalStateException("SwitchFunction kind " + kind);
        }
    }

    /**
     * The middle argument is ignored.
     */
    public SwitchFunction(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
