/*
 * Composes the Live TV tab from four collected flows: the repository's view state, the saved
 * sources, the guide and the favourites. A scrolling row of source chips and add, edit and delete
 * buttons comes first. Below it goes either the empty hint with the sample offer or the channel
 * list, then the form dialog and the delete confirmation. The form's seven remembered field states
 * are filled by edit, changed in place by SourceSelectionScreen and read back by save. Save stores
 * the source and calls open, which activates saved sources and reloads channels in the screen's
 * coroutine scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import space.garsatro.android.GarsaTroApp;
import space.garsatro.android.player.PlayerActivity;

/**
 * The Live TV tab: the saved playlist sources (tap one to show it; add, edit, delete; the sample
 * offer while there is none), then the shown source's channels by category and search, one
 * ChannelItemContent row each (logo, name, group, now and next from the TV guide, favourite star).
 * Tapping a row plays the channel in PlayerActivity.
 */
public final class LiveTvScreen {
    /** The playlist that "Try the sample" adds: iptv-org's Macau channels. */
    public static final String SAMPLE_URL = "https://iptv-org.github.io/iptv/countries/mo.m3u";
    /** The category chips' values ("" is every channel), as IptvRepository.classifyEntries names them. */
    private static final String[] CATEGORIES = {"", "live", "movies", "series"};

    private LiveTvScreen() {
    }

    /**
     * Returns the state remembered in the composer's current slot, creating it with initial only
     * on the first composition; later calls ignore initial. Slots are matched by call order, so
     * these calls must run in the same order on every recomposition, which the fixed seven-step
     * field loop keeps.
     */
    private static StateHolder remember(Object initial, ScopeState composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = MathUtil.mutableStateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        return (StateHolder) remembered;
    }

    private static void text(String value, long color, ScopeState composer) {
        TextKt.Text(value, Modifiers.padding(EmptyModifier.INSTANCE, 16f, 4f), color, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x20000);
    }

    /**
     * Wraps a string as a composable slot lambda, used for button contents, chip labels and dialog
     * titles and bodies.
     */
    private static Function2 label(String value) {
        return (c, ch) -> {
            TextKt.Text(value, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 1, 0, null, (ScopeState) c, 0, 0, 0x20000);
            return Unit.INSTANCE;
        };
    }

    private static void button(String value, Function0 onClick, ScopeState composer) {
        Material.TextButton(onClick, null, true, (Function3) (row, c, ch) -> label(value).invoke(c, 0), composer, 0);
    }

    public static void content(GarsaTroApp app, ScopeState composer) {
        IptvRepository repo = app.playlists;
        UiStrings strings = ProviderNames.activeConfig();
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        CoroutineScope scope = Effects.rememberCoroutineScope(composer);
        IptvViewState state = (IptvViewState) FlowStates.collectAsState(repo.viewState, composer).getValue();
        PlaylistState sources = (PlaylistState) FlowStates.collectAsState(repo.getSourceState(), composer).getValue();
        GuideData guide = (GuideData) FlowStates.collectAsState(app.guide.guideFlow, composer).getValue();
        List favorites = (List) FlowStates.collectAsState(repo.getFavorites().getStore().flow, composer).getValue();
        // The form's source: null while closed, "" for a new one, else the id of the one edited.
        StateHolder form = remember(null, composer);
        // deleting holds the source awaiting confirmation, or null while no confirmation shows.
        // query holds the search text, and category holds the chosen category value, where ""
        // means every category.
        StateHolder deleting = remember(null, composer);
        StateHolder query = remember("", composer);
        StateHolder category = remember("", composer);
        // The form's fields, in SourceSelectionScreen's order: type, name, URL, content type, user, password, EPG URL.
        StateHolder[] fields = new StateHolder[7];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = remember("", composer);
        }
        // When the picker returns a URI, it takes a persistable read grant so the URI stays
        // readable after restarts, and its string becomes the form's URL field. A cancelled pick
        // gives null and changes nothing.
        ResultLauncher folderPicker = ResultLauncher.rememberLauncher(new ResultContract((byte) 2), (Function1) picked -> {
            if (picked != null) {
                context.getContentResolver().takePersistableUriPermission((Uri) picked, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fields[2].setValue(picked.toString());
            }
            return Unit.INSTANCE;
        }, composer);

        SourceConfig active = null;
        // Finds the saved source whose id equals the active id. With no match, active stays null
        // and the edit and delete buttons are hidden. The loop does not stop early, so if ids
        // repeat, the last match wins.
        for (SourceConfig source : sources.sources) {
            if (source.id.equals(sources.activeId)) {
                active = source;
            }
        }
        SourceConfig activeSource = active;
        // The active source's cached channels come first (RepositoryWorker 5, off the main thread).
        Effects.LaunchedEffect(sources.activeId, (Function2) (s, c) -> activeSource == null ? Unit.INSTANCE
                : BuildersKt.withContext(Dispatchers.getIO(), new RepositoryWorker(repo, activeSource, null, (byte) 5), (Continuation) c), composer, 0);
        // The guide follows the shown source: its EPG URL, else the url-tvg of its playlist (RepositoryWorker 7).
        Effects.LaunchedEffect(state.source, state.playlistEpgUrl, new RepositoryWorker(state.source, app.guide, state.playlistEpgUrl, null, (byte) 7), composer, 0);

        // The choices are the saved sources followed by the favourites and downloads sources.
        // shown is true only when the view's source is among them, so an unset or just-deleted
        // source falls back to the empty hint.
        List<SourceConfig> choices = new ArrayList<>(sources.sources);
        choices.add(repo.getFavoritesSource());
        choices.add(repo.getDownloadsSource());
        boolean shown = state.source != null && choices.contains(state.source);
        Layouts.Row(Modifiers.padding(Modifiers.horizontalScroll(EmptyModifier.INSTANCE, ScrollState.remember(composer), true), 8f), Arrangement.spacedBy(8f, null),
                Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    for (SourceConfig source : choices) {
                        // Each chip's group is keyed by its id's hash, so a source's slots move
                        // with it when the list changes.
                        composer1.startReplaceGroup(source.id.hashCode());
                        SwitchRow.b(shown && source.id.equals(state.source.id), () -> open(repo, source, scope), label(source.name), null, true, null, null, null, null,
                                composer1, 0);
                        composer1.end(false);
                    }
                    button(strings.addPlaylist(), () -> edit(form, fields, null), composer1);
                    // The group key follows whether an active source exists, so the edit and
                    // delete buttons get their own slots as they appear and disappear.
                    composer1.startReplaceGroup(activeSource == null ? 0 : 1);
                    if (activeSource != null) {
                        button(strings.editPlaylist(), () -> edit(form, fields, activeSource), composer1);
                        button(strings.delete(), () -> {
                            deleting.setValue(activeSource);
                            return Unit.INSTANCE;
                        }, composer1);
                    }
                    composer1.end(false);
                    return Unit.INSTANCE;
                }, composer, 0);

        composer.startReplaceGroup(shown ? 1 : 0);
        if (!shown) {
            text(strings.liveTvEmptyHint(), ColorOps.UNSPECIFIED, composer);
            button(strings.trySamplePlaylist(), () -> {
                // The sample gets a fresh random id, type m3u, content mode auto, empty
                // credentials and EPG URL, and the current time as its added time. It is added to
                // the store and opened at once.
                SourceConfig sample = new SourceConfig(UUID.randomUUID().toString(), "iptv-org Macau", "m3u", SAMPLE_URL, "", "", "", "auto", System.currentTimeMillis());
                repo.getSources().add(sample);
                open(repo, sample, scope);
                return Unit.INSTANCE;
            }, composer);
        } else {
            channels(app, context, state, guide, favorites, query, category, composer);
        }
        composer.end(false);

        // The dialog shows while form holds an id or "". Its title reads "add" for "" and "edit"
        // otherwise. SourceSelectionScreen edits the seven field states in place, so save reads
        // whatever they hold at that moment.
        composer.startReplaceGroup(form.getValue() == null ? 0 : 1);
        if (form.getValue() != null) {
            Function0 close = () -> {
                form.setValue(null);
                return Unit.INSTANCE;
            };
            Dialogs.alertDialog(close, (c, ch) -> {
                button(strings.save(), () -> save(repo, form, fields, scope), (ScopeState) c);
                return Unit.INSTANCE;
            }, null, (c, ch) -> {
                button(strings.cancelLabel(), close, (ScopeState) c);
                return Unit.INSTANCE;
            }, label(((String) form.getValue()).isEmpty() ? strings.addPlaylist() : strings.editPlaylist()),
                    new SourceSelectionScreen(folderPicker, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]), null, 0L, 0L, 0L, 0L, null,
                    composer, 0, 0);
        }
        composer.end(false);

        SourceConfig doomed = (SourceConfig) deleting.getValue();
        composer.startReplaceGroup(doomed == null ? 0 : 1);
        if (doomed != null) {
            Function0 close = () -> {
                deleting.setValue(null);
                return Unit.INSTANCE;
            };
            Dialogs.alertDialog(close, (c, ch) -> {
                button(strings.delete(), () -> {
                    // Confirming removes the source from the store and deletes both of its cache
                    // files (m3u and json). It then closes the dialog by invoking close, whose
                    // Unit becomes the click handler's result.
                    repo.getSources().delete(doomed.id);
                    repo.cacheFile(doomed.id, "m3u").delete();
                    repo.cacheFile(doomed.id, "json").delete();
                    return close.invoke();
                }, (ScopeState) c);
                return Unit.INSTANCE;
            }, null, (c, ch) -> {
                button(strings.cancelLabel(), close, (ScopeState) c);
                return Unit.INSTANCE;
            }, label(strings.deletePlaylistTitle()), label(String.format(strings.deletePlaylistConfirm(), doomed.name)), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.end(false);
    }

    /** The shown source's state line, category chips, search field and channel rows. */
    private static void channels(GarsaTroApp app, Context context, IptvViewState state, GuideData guide, List favorites, StateHolder query, StateHolder category,
            ScopeState composer) {
        UiStrings strings = ProviderNames.activeConfig();
        if (state.loading) {
            text(strings.loadingText(), ColorOps.UNSPECIFIED, composer);
        }
        if (!state.error.isEmpty()) {
            text(state.error, ColorOps.fromArgb(0xFFB3261E), composer);
        }
        String[] labels = {strings.all(), strings.liveTv(), strings.movies(), strings.series()};
        Layouts.Row(Modifiers.padding(EmptyModifier.INSTANCE, 8f, 0f), Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            // Chip i shows labels[i] and stores CATEGORIES[i], so the two arrays must keep the
            // same length and order. A chip shows as selected when its value equals the stored
            // category.
            for (int i = 0; i < CATEGORIES.length; i++) {
                String value = CATEGORIES[i];
                ((ScopeState) c).startReplaceGroup(i);
                SwitchRow.b(value.equals(category.getValue()), () -> {
                    category.setValue(value);
                    return Unit.INSTANCE;
                }, label(labels[i]), null, true, null, null, null, null, (ScopeState) c, 0);
                ((ScopeState) c).end(false);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        OutlinedTextFieldKt.OutlinedTextField((String) query.getValue(), (Function1) typed -> {
            query.setValue(typed);
            return Unit.INSTANCE;
        }, Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 8f, 4f), false, null, label(strings.searchChannels()), null, null, null, false, null,
                null, null, true, 0, 0, null, null, composer, 0, 0, 0);

        // The query is trimmed and lower-cased with the root locale, and a channel matches when
        // its title or group contains it. An empty query therefore matches every channel. For
        // example, " News " becomes "news" and matches the group "World News".
        String wanted = ((String) query.getValue()).trim().toLowerCase(Locale.ROOT);
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < state.channels.size(); i++) {
            Channel channel = state.channels.get(i);
            // With a category chosen, channel i passes only if state.categories has an entry at i
            // equal to it. Channels past the end of categories are hidden for any chosen category
            // but still listed under "".
            boolean inCategory = ((String) category.getValue()).isEmpty() || i < state.categories.size() && category.getValue().equals(state.categories.get(i));
            if (inCategory && (channel.title.toLowerCase(Locale.ROOT).contains(wanted) || channel.group.toLowerCase(Locale.ROOT).contains(wanted))) {
                rows.add(i);
            }
        }
        // The no-match hint appears only when filtering emptied a non-empty channel list; a source
        // with no channels shows nothing here.
        if (rows.isEmpty() && !state.channels.isEmpty()) {
            text(strings.noChannelsMatchFilter(), ColorOps.UNSPECIFIED, composer);
        }
        // rows holds indexes into state.channels. Each item's key is its channel index, so rows
        // keep their identity while the filter changes, and the item lambda maps its list position
        // back through rows.
        Lists.LazyColumn(Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), null, Arrangement.TOP, null, rows.size(), index -> rows.get((Integer) index),
                (index, c, ch) -> {
                    Channel channel = state.channels.get(rows.get((Integer) index));
                    // A channel counts as a favourite when any favourite entry has the same URL;
                    // the whole list is scanned for every row.
                    boolean favorite = false;
                    for (Object entry : favorites) {
                        favorite |= ((FavoriteEntry) entry).url.equals(channel.url);
                    }
                    row(app, context, channel, favorite, guide, (ScopeState) c);
                    return Unit.INSTANCE;
                }, composer, 0);
    }

    /** One channel: its playlist logo, else the one ArtworkResolver finds; a tap plays it, the star toggles it as a favourite. */
    private static void row(GarsaTroApp app, Context context, Channel channel, boolean favorite, GuideData guide, ScopeState composer) {
        ArtworkState logo;
        // The group key follows whether the playlist gives a logo, so the artwork flow, collected
        // only in the blank case, keeps its own slots. A non-blank logo URL is wrapped directly
        // without asking app.artwork.
        composer.startReplaceGroup(StringUtils2.isBlank(channel.logo) ? 0 : 1);
        if (StringUtils2.isBlank(channel.logo)) {
            logo = (ArtworkState) FlowStates.collectAsState(app.artwork.requestArtwork(channel, false, false), composer).getValue();
        } else {
            logo = new CoverUrlHolder(channel.logo);
        }
        composer.end(false);
        StateHolder failedLogo = remember("", composer);
        Function0 star = () -> {
            app.playlists.getFavorites().toggle(channel);
            return Unit.INSTANCE;
        };
        Function0 play = () -> {
            Intent intent = new Intent(context, PlayerActivity.class).putExtra("url", channel.url).putExtra("title", channel.name);
            if (!StringUtils2.isBlank(channel.userAgent)) {
                intent.putExtra("user_agent", channel.userAgent);
            }
            if ("file".equals(Uri.parse(channel.url).getScheme())) {
                intent.putExtra("file_path", Uri.parse(channel.url).getPath());
            }
            context.startActivity(intent);
            return Unit.INSTANCE;
        };
        ComposeHelpers.a(new ChannelItemContent(logo, context, favorite, star, failedLogo, channel, guide), play, composer, 0);
    }

    /** Shows source: a saved one becomes the active source; its channels load again off the main thread. */
    static Unit open(IptvRepository repo, SourceConfig source, CoroutineScope scope) {
        // The favourites and downloads sources never become active, so the stored active source
        // stays as it was. Every source, including those two, is still refreshed through
        // awaitRefresh launched in scope.
        if (!source.id.equals(repo.getFavoritesSource().id) && !source.id.equals(repo.getDownloadsSource().id)) {
            repo.getSources().setActive(source.id);
        }
        Coroutines.launch(scope, null, null, (s, c) -> repo.awaitRefresh(source, (Continuation) c), 3);
        return Unit.INSTANCE;
    }

    /** Opens the form on source's values, or on a new M3U source when source is null. */
    private static Unit edit(StateHolder form, StateHolder[] fields, SourceConfig source) {
        // A new source starts as type m3u with content mode auto and every other field empty; both
        // arrays list values in the fields' order.
        String[] values = source == null ? new String[] {"m3u", "", "", "auto", "", "", ""}
                : new String[] {source.type, source.name, source.url, source.categoryMode, source.username, source.password, source.epgUrl};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setValue(values[i]);
        }
        // form is set last, so the dialog opens with the fields already filled; "" marks a new
        // source.
        form.setValue(source == null ? "" : source.id);
        return Unit.INSTANCE;
    }

    /** Adds or replaces the form's source (PlaylistStore persists it) and shows it. */
    private static Unit save(IptvRepository repo, StateHolder form, StateHolder[] fields, CoroutineScope scope) {
        String id = (String) form.getValue();
        String url = ((String) fields[2].getValue()).trim();
        String name = ((String) fields[1].getValue()).trim();
        // The form's id is looked up among the stored sources, and "" matches none. A new source
        // gets a random id and the current time, while an edited one keeps its id and original
        // added time.
        SourceConfig old = null;
        for (SourceConfig source : repo.getSources().state.getValue().sources) {
            if (source.id.equals(id)) {
                old = source;
            }
        }
        // URL, name, user and EPG URL are trimmed, while the password, type and content mode are
        // kept as entered. A blank name falls back to StringUtils.take(40, url).
        SourceConfig source = new SourceConfig(old == null ? UUID.randomUUID().toString() : id, name.isEmpty() ? StringUtils.take(40, url) : name,
                (String) fields[0].getValue(), url, ((String) fields[4].getValue()).trim(), (String) fields[5].getValue(), ((String) fields[6].getValue()).trim(),
                (String) fields[3].getValue(), old == null ? System.currentTimeMillis() : old.addedAt);
        if (old == null) {
            repo.getSources().add(source);
        } else {
            repo.getSources().edit(source);
        }
        form.setValue(null);
        return open(repo, source, scope);
    }
}
