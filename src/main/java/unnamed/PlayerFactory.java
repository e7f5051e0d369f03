/*
 * Callback whose kind byte picks one of three jobs. Kind 0 builds a controller-less PlayerView for
 * the slot at index. If that slot has a URL and no player, it first creates, prepares and stores a
 * muted ExoPlayer, then sets volumes so only one slot is audible. Kind 1 schedules a run of
 * prefetch positions starting at index. Kind 2, set by the two-argument constructor, inserts the
 * stored collection into the input list at index.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PlayerFactory implements CacheLookup {
   public final byte kind;
   public final int index;
   public final Object target;

   /**
    * Stores kind 2, so apply treats target as the Collection to insert.
    */
   public PlayerFactory(int i, Collection collection) {
      this.kind = (byte)2;
      this.index = i;
      this.target = collection;
   }

   public PlayerFactory(Object obj, int i, byte b) {
      this.kind = b;
      this.target = obj;
      this.index = i;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
         case 0: {
            PlayerSlots slots = (PlayerSlots)this.target;
            Context context = (Context)input;
            // Throws NullPointerException when no Context is passed.
            context.getClass();
            PlayerView playerView = new PlayerView(context);
            playerView.setUseController(false);
            Context appContext = slots.context;
            ExoPlayer[] players = slots.players;
            String[] urls = slots.urls;
            ExoPlayer player = null;
            String url = urls[this.index];
            if (url != null) {
               // A player is built once per slot; later calls reuse players[index].
               if (players[this.index] == null) {
                  // Network options: redirects between protocols are allowed, with 10 s connect
                  // and 20 s read timeouts, and the slot's header, if any, becomes the user agent.
                  NetworkSourceFactory options = new NetworkSourceFactory();
                  options.allowCrossProtocolRedirects = true;
                  options.connectTimeoutMs = 10000;
                  options.readTimeoutMs = 20000;
                  String header = slots.headers[this.index];
                  if (header != null) {
                     options.userAgent = header;
                  }

                  PlayerBuilder builder = new PlayerBuilder(appContext, new ProviderFactory(appContext, (byte)3), new ProviderFactory(appContext, (byte)4));
                  HttpSourceFactory sourceFactory = new HttpSourceFactory(new VariantHolder(appContext, options));
                  // The builder is checked as unbuilt before mediaSourceFactory is set and again
                  // before it is marked built, so it yields a single player.
                  IntHelper.checkState(!builder.buildCalled);
                  builder.mediaSourceFactory = new ProviderFactory(sourceFactory, (byte)1);
                  IntHelper.checkState(!builder.buildCalled);
                  builder.buildCalled = true;
                  PlaybackPlayer playbackPlayer = new PlaybackPlayer(builder);
                  PositionHolder clipSettings = new PositionHolder();
                  new SourceOptions();
                  List emptyList = Collections.EMPTY_LIST;
                  ImmutableList emptyGroup = ImmutableList.of();
                  TrackGroupArrayInput groupInput = TrackGroupArrayInput.EMPTY;
                  TrackHolder metadataSource = new TrackHolder();
                  MetadataDefaults policy = MetadataDefaults.DEFAULT;
                  Uri uri = Uri.parse(url);
                  LocalConfiguration uriSource = uri != null ? new LocalConfiguration(uri, null, null, emptyList, groupInput, -9223372036854775807L) : null;
                  playbackPlayer.setMediaItem(new MediaItemHolder("", new ExtractorFactory(clipSettings), uriSource, new ParamsHolder(metadataSource), MediaDefaults.EMPTY, policy));
                  playbackPlayer.setRepeatMode(0);
                  playbackPlayer.setPlayWhenReady(true);
                  // Each new player starts muted, and the loop below raises the audible slot to
                  // full volume.
                  playbackPlayer.setVolume(0.0F);
                  players[this.index] = playbackPlayer;
                  playbackPlayer.prepare();

                  // Only the first slot with a URL is audible.
                  Object firstIndex = null;
                  // Scans indices from 0 upward. For example, urls [null, a, b] gives index 1, so
                  // players[1] gets volume 1 and players[2] volume 0.
                  Iterator iterator = new IndexRange(0, urls.length - 1).iterator();
                  while (true) {
                     IndexRangeIterator rangeIterator = (IndexRangeIterator)iterator;
                     if (!rangeIterator.hasNext) {
                        break;
                     }

                     Object candidate = rangeIterator.next();
                     if (urls[((Number)candidate).intValue()] != null) {
                        firstIndex = candidate;
                        break;
                     }
                  }

                  Integer audibleIndex = (Integer)firstIndex;
                  int length = players.length;
                  int slot = 0;
                  for (int i = 0; i < length; i++) {
                     ExoPlayer existing = players[i];
                     // slot advances in step with i, so the comparison matches array positions;
                     // null players are skipped.
                     int nextSlot = slot + 1;
                     if (existing != null) {
                        float volume = audibleIndex != null && slot == audibleIndex.intValue() ? 1.0F : 0.0F;
                        ((PlaybackPlayer)existing).setVolume(volume);
                     }

                     slot = nextSlot;
                  }
               }

               // Stays null when the slot has no URL, leaving the view without a player.
               player = players[this.index];
            }

            playerView.setPlayer(player);
            return playerView;
         }
         case 1: {
            ChatPanel panel = (ChatPanel)this.target;
            PrefetchScope request = (PrefetchScope)input;
            PanelState state = panel.state;
            Snapshot snapshot = Snapshots.current();
            kotlin.jvm.functions.Function1 observer = null;
            if (snapshot != null) {
               observer = snapshot.readObserver();
            }

            Snapshots.restore(snapshot, Snapshots.makeCurrent(snapshot), observer);
            state.getClass();
            int count = request.count;
            // A count of -1 falls back to 2; with index 5 that schedules 5 and 6.
            if (count == -1) {
               count = 2;
            }

            for (int i = 0; i < count; i++) {
               request.schedule(this.index + i);
            }

            return UnitValue.INSTANCE;
         }
         default:
            // Kind 2 inserts target at index and returns the boolean from List.addAll; an index
            // past the list size throws IndexOutOfBoundsException.
            return ((List)input).addAll(this.index, (Collection)this.target);
      }
   }
}
