/*
 * Manages RSS feed subscriptions: the feed list, the entries from each feed's last fetch, the ids
 * of feeds being fetched, and per-feed sets of item ids already seen. The first three live in
 * mutable states exposed read-only; feeds and seen ids persist to a JSON file, while entries are
 * fetched again. addFeed and refreshFeed fetch outside lock, then recheck and apply changes under
 * it and call saveFeeds. For auto-download feeds with keywords, refreshFeed passes unseen matching
 * entries to downloadItem, which starts a magnet, .torrent or plain http(s) download.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import space.garsatro.android.GarsaTroApp;

/** RSS feeds whose items matching a feed's keywords can be downloaded automatically. */
public final class RssRepository {

  public final GarsaTroApp app;
  public final TorrentRepository torrents;
  public final DownloadManager fetcher;
  public final File feedsFile;
  /**
   * Guards the read-modify-write updates of the feed, entry, pending and seen state in addFeed,
   * refreshFeed, markSeen and removeFeed.
   */
  public final Object lock = new Object();

  // Serializes periodic refreshes so overlapping calls don't fetch the same feeds at once.
  public final AtomicBoolean refreshing = new AtomicBoolean(false);

  /**
   * Current list of Feed objects; each change sets a new list rather than editing the old one, so
   * a list read earlier stays as it was.
   */
  public final MutableState feeds;
  /**
   * Feed id to the entries of that feed's latest successful fetch; replaced as a whole map on each
   * change.
   */
  public final MutableState itemsByFeed;
  /**
   * Feed ids whose refreshFeed call is running; an id is added before the fetch and removed in
   * that call's finally block.
   */
  public final MutableState pendingIds;
  public final ReadOnlyState feedsState;
  public final ReadOnlyState itemsByFeedState;
  public final ReadOnlyState pendingIdsState;
  /**
   * Feed id to an insertion-ordered set of item ids; the order lets takeLast keep the 500 most
   * recently added ids.
   */
  public final LinkedHashMap seenIds;
  // Wall-clock of the last periodic refresh; refreshIfStale skips re-polls within 15 minutes of it.
  public volatile long lastRefreshMillis = 0L;
  /**
   * Reference to UrlHostValidator.rejection, passed to each FeedParser.fetchFeed call here.
   */
  public final Function1 rejectionCallback = new FunctionReference(1,
    UrlHostValidator.INSTANCE,
    UrlHostValidator.class,
    "rejection",
    "rejection(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)Ljava/lang/String;",
    0,
    (byte) 0
  );

  public RssRepository(GarsaTroApp app, TorrentRepository torrents, DownloadManager fetcher) {
    super();
    this.app = app;
    this.torrents = torrents;
    this.fetcher = fetcher;
    this.feedsFile = new File(this.app.getFilesDir(), "rss_feeds.json");
    this.feeds = StateFactory.createState(EmptyList.INSTANCE);
    this.feedsState = new ReadOnlyState(this.feeds);
    this.itemsByFeed = StateFactory.createState(DefaultModels.INSTANCE);
    this.itemsByFeedState = new ReadOnlyState(this.itemsByFeed);
    this.pendingIds = StateFactory.createState(EmptySet.INSTANCE);
    this.pendingIdsState = new ReadOnlyState(this.pendingIds);
    this.seenIds = new LinkedHashMap();

    Object loadResult;

    // Load persisted feeds. Items aren't persisted — rebuilt on refresh.
    {
      // An exception while reading or parsing ends the loop and is only logged below; feeds added
      // before the bad entry stay in the list.
      try {
        if (this.feedsFile.exists()) {
          JSONArray array = new JSONArray(FileUtils.readText(this.feedsFile, Charsets.UTF_8));
          int n = array.length();
          for (int i = 0; i < n; i++) {
            JSONObject obj = array.optJSONObject(i);
            // Entries that are not objects or have a blank id are skipped.
            if (obj == null) continue;
            String fid = obj.optString("id");
            if (StringUtils2.isBlank(fid)) continue;
            String furl = obj.optString("url");
            String ftitle = obj.optString("title");
            boolean autoDownload = obj.optBoolean("auto", false);
            JSONArray kwArr = obj.optJSONArray("keywords");
            List fkw;
            // Blank keywords are dropped; a missing array gives an empty list, and downloadMatches
            // matches nothing for a feed without keywords.
            if (kwArr != null) {
              int km = kwArr.length();
              ArrayList raw = new ArrayList(km);
              for (int i2 = 0; i2 < km; i2++) raw.add(kwArr.optString(i2));
              ArrayList filtered = new ArrayList();
              Iterator it = raw.iterator();
              while (it.hasNext()) {
                String s = (String) it.next();
                if (!StringUtils2.isBlank(s)) filtered.add(s);
              }
              fkw = filtered;
            } else {
              fkw = EmptyList.INSTANCE;
            }
            // Missing fields fall back to defaults: at and fetched 0, err an empty string, po
            // false.
            Feed feed = new Feed(
              fid, furl, ftitle, autoDownload, fkw,
              obj.optLong("at", 0L), obj.optLong("fetched", 0L),
              obj.optString("err", ""), obj.optBoolean("po", false)
            );
            Map sid = this.seenIds;
            JSONArray seenArr = obj.optJSONArray("seen");
            Set seenSet;
            if (seenArr != null) {
              LinkedHashSet ls = new LinkedHashSet();
              int sm = seenArr.length();
              for (int j = 0; j < sm; j++) ls.add(seenArr.optString(j));
              seenSet = ls;
            } else {
              seenSet = new LinkedHashSet();
            }
            sid.put(fid, seenSet);
            Object obj2 = this.feeds.getValue();
            Object arg = CollectionOps.plus((Collection) obj2, (Object) feed);
            // Feeds are appended one at a time, so the list keeps the file's order.
            this.feeds.set(null, arg);
          }
        }
        loadResult = UnitValue.INSTANCE;
      } catch (Throwable ex) {
        loadResult = new Failure(ex);
      }
    }
    // A failed load is logged and never thrown, so the repository still starts, possibly with
    // fewer feeds.
    Throwable failure = Results.exceptionOrNull(loadResult);
    if (failure != null) {
        LogHelper.log("load failed: ", failure.getMessage(), "RssRepository");
    }
  }

  public final boolean downloadItem(FeedEntry item, Function1 onComplete) {
    String target = item.magnet != null ? item.magnet : item.link;

    if (StringUtils.startsWith(target, "magnet:", true)) {
      String hex = MagnetLinkParser.calculateHash(target);
      if (hex == null) return false;
      TorrentRepository.addMagnet(this.torrents, target, null, onComplete, 2);
      return true;

    } else {
      String cleanMatch = StringUtils2.substringBefore(target, '?');
      if (StringUtils.endsWith(cleanMatch, ".torrent", true)) {
        Object saved;
        try {
          Object r;
          try {
            // A failed fetch becomes a Failure and is treated like missing data, so the method
            // returns false.
            r = this.fetcher.fetchBytes(target, DefaultModels.INSTANCE, 33554433, true);
          } catch (Throwable t) {
            r = new Failure(t);
          }
          byte[] data = r instanceof Failure ? null : (byte[]) r;
          // Only bencoded payloads (starting with 'd') up to 32 MiB are saved.
          if (data != null && data.length != 0 && data.length <= 33554432 && data[0] == (byte) 100) {
            File file = new File(this.app.getCacheDir(), "rss-" + UUID.randomUUID() + ".torrent");
            saved = file;
            FileUtils.writeBytes(file, data);
          } else {
            saved = null;
          }
        } catch (Throwable t) {
          // A write error also ends in false, because tmp becomes null.
          saved = new Failure(t);
        }
        File tmp = saved instanceof Failure ? null : (File) saved;
        if (tmp != null) {
          TorrentRepository tr = this.torrents;
          tr.awaitLoaded();
          CoroutinesKt.launch(tr.scope, null, null, new ImportFileTask(tr, tmp, onComplete, null, (byte) 23), 3);
          return true;
        }
        return false;

      } else if (StringUtils.startsWith(target, "http://", true) || StringUtils.startsWith(target, "https://", true)) {
        // Unlike the torrent paths, onComplete is called right away with whether enqueue returned
        // a non-null value.
        Object f = DownloadManager.enqueue(this.fetcher, target, null, null, false, 14);
        boolean ok = f != null;
        onComplete.invoke(ok);
        return ok;

      } else {
        // As with the other false returns, onComplete is not called.
        return false;
      }
    }
  }


  /** ServiceSyncCoroutine.kt's form of refreshIfStale(rss). */
  public final void refreshIfStale() {
    refreshIfStale(this);
  }

  /**
   * Refreshes every feed at most once per 15 minutes (900000 ms); lastRefreshMillis starts at 0,
   * so the first call passes the time check. compareAndSet lets one caller run the loop while
   * concurrent callers return at once. The time is stored before the loop, so a refresh with
   * failing feeds still blocks the next one for the full interval. The loop walks the list read at
   * its start, and refreshFeed returns per-feed exceptions as a Failure, so one bad feed doesn't
   * stop the rest.
   */
  public static void refreshIfStale(RssRepository rss) {
    long now = System.currentTimeMillis();
    // At most one periodic refresh every 15 minutes.
    if (now - rss.lastRefreshMillis < 900000L) return;
    if (rss.refreshing.compareAndSet(false, true)) {
      try {
        rss.lastRefreshMillis = now;
        for (Feed feed : (Iterable<Feed>) rss.feeds.getValue()) rss.refreshFeed(feed.id);
      } finally {
        rss.refreshing.set(false);
      }
    }
  }

  /**
   * Adds a feed and returns the new Feed, or a Failure for a non-http(s) URL, a duplicate, or any
   * error while fetching or building it. The trimmed URL is compared with existing URLs before the
   * fetch and again under lock, since another addFeed may add it meanwhile. Keywords are trimmed,
   * lowercased with Locale.ROOT and stripped of blanks, so [" Linux ", " "] becomes ["linux"].
   */
  public final Object addFeed(String url, List keywords, boolean autoDownload, boolean poFlag) {
    String u = StringUtils2.trim(url).toString();
    if (!StringUtils.startsWith(u, "http://", true) && !StringUtils.startsWith(u, "https://", true)) {
      return new Failure(new IllegalArgumentException("not an http(s) URL"));
    }
    for (Feed f : (Iterable<Feed>) this.feeds.getValue()) {
      if (f.url.equals(u)) return new Failure(new IllegalArgumentException("feed already added"));
    }
    Object r;
    try {
      // Network fetch happens OUTSIDE the lock (it blocks on I/O).
      FeedResult parsed = FeedParser.fetchFeed(u, poFlag, this.rejectionCallback);
      synchronized (this.lock) {
        for (Feed f : (Iterable<Feed>) this.feeds.getValue()) {
          if (f.url.equals(u)) throw new IllegalArgumentException("feed already added");
        }
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = StringUtils2.trim(u).toString().getBytes(charset);
        byte[] digested = md.digest(keyBytes);
        StringBuilder sb = new StringBuilder();
        // The id is the first 8 characters of the SHA-1 digest of the trimmed URL, joined without
        // separators through a per-byte formatter.
        String joined = ByteArrays.joinToString(digested, "", new ByteFunction((byte) 14), 30);
        sb.append(joined);
        String id = StringUtils2.take(8, sb.toString());
        String title = parsed.title;
        // A blank parsed title falls back to the URL's host, or to the URL itself when getHost
        // returns null.
        if (StringUtils2.isBlank(title)) {
          URL parsedUrl = new URL(u);
          String host = parsedUrl.getHost();
          title = host != null ? host : u;
        }
        ArrayList kw = new ArrayList(CollectionsKt.sizeOrDefault(keywords, 10));
        Iterator it = keywords.iterator();
        while (it.hasNext()) {
          String t = StringUtils2.trim((String) it.next()).toString();
          Locale lower = Locale.ROOT;
          kw.add(t.toLowerCase(lower));
        }
        ArrayList cleanKw = new ArrayList();
        Iterator iter = kw.iterator();
        while (iter.hasNext()) {
          Object next = iter.next();
          if (!StringUtils2.isBlank((String) next)) cleanKw.add(next);
        }
        long now = System.currentTimeMillis();
        Feed feed = new Feed(id, u, title, autoDownload, cleanKw, now, System.currentTimeMillis(), "", poFlag);
        Object af = this.feeds.getValue();
        Object next = CollectionOps.plus((Collection) af, (Object) feed);
        this.feeds.set(null, next);
        Map currentItems = (Map) this.itemsByFeed.getValue();
        List parsedItems = parsed.items;
        Map updatedItems;
        // An empty map is replaced by a singleton map; otherwise a LinkedHashMap copy receives the
        // new entry, so existing feeds keep their order.
        if (currentItems.isEmpty()) {
          updatedItems = Collections.singletonMap(id, parsedItems);
        } else {
          Map copy = new LinkedHashMap(currentItems);
          copy.put(id, parsedItems);
          updatedItems = copy;
        }
        this.itemsByFeed.set(null, updatedItems);
        // New feed: seed the existing items as seen so we don't bulk-download the backlog.
        Map sid = this.seenIds;
        ArrayList itemIds = new ArrayList(CollectionsKt.sizeOrDefault(parsed.items, 10));
        Iterator itemIt = parsed.items.iterator();
        while (itemIt.hasNext()) {
          FeedEntry e = (FeedEntry) itemIt.next();
          itemIds.add(e.id);
        }
        List kept = CollectionOps.takeLast(itemIds, 500);
        LinkedHashSet lhs = new LinkedHashSet((Collection) kept);
        sid.put(id, lhs);
        saveFeeds();
        r = feed;
      }
    } catch (Throwable t) {
      r = new Failure(t);
    }
    return r;
  }

  /**
   * Passes to downloadItem each entry of the feed's last fetch whose id isn't in its seen set and
   * whose title, lowercased with Locale.ROOT, contains any keyword; this suits the lowercase
   * keywords addFeed stores. Nothing matches when the feed has no keywords or no fetched entries,
   * and without a seen set all entries are checked. No id is added to seenIds here; each download
   * gets a MutatorScope callback built from this repository, the feed and the entry.
   */
  public final void downloadMatches(Feed feed) {
    Object r = this.itemsByFeed.getValue();
    List rawItems = (List) ((Map) r).get(feed.id);
    Iterable items = rawItems;
    if (items == null) return;
    Set handled = (Set) this.seenIds.get(feed.id);
    if (handled == null) handled = new LinkedHashSet();
    ArrayList filtered = new ArrayList();
    Iterator itemIter = items.iterator();
    while (itemIter.hasNext()) {
      Object obj = itemIter.next();
      FeedEntry it = (FeedEntry) obj;
      if (!handled.contains(it.id)) {
        String titleLower = it.title.toLowerCase(Locale.ROOT);
        boolean keywordMatch = false;
        List kws = feed.keywords;
        if (!kws.isEmpty()) {
          Iterator kwIter = kws.iterator();
          while (kwIter.hasNext()) {
            String kw = (String) kwIter.next();
            if (StringUtils2.contains(titleLower, kw, false)) {
              keywordMatch = true;
              break;
            }
          }
        }
        if (keywordMatch) filtered.add(obj);
      }
    }
    Iterator resultIter = filtered.iterator();
    while (resultIter.hasNext()) {
      FeedEntry item = (FeedEntry) resultIter.next();
      Function1 callback = new MutatorScope(this, feed, item, (byte) 8);
      downloadItem(item, callback);
    }
  }

  /**
   * Adds itemId to the feed's seen set, creating the set if needed, then saves. A set that grows
   * past 500 is rebuilt from its last 500 ids, so the 501st id drops the oldest. A repeated id
   * keeps its original place in the LinkedHashSet, so seeing it again doesn't make it newer.
   */
  public final void markSeen(String feedId, String itemId) {
    synchronized (this.lock) {
      Map sid = this.seenIds;
      Object existing = sid.get(feedId);
      if (existing == null) {
        existing = new LinkedHashSet();
        sid.put(feedId, existing);
      }
      ((Set) existing).add(itemId);
      Set seen = (Set) this.seenIds.get(feedId);
      // Keep only the 500 most recent seen ids per feed.
      if (seen != null && seen.size() > 500) {
        List kept = CollectionOps.takeLast(CollectionOps.toList((Iterable) seen), 500);
        this.seenIds.put(feedId, new LinkedHashSet(kept));
      }
      saveFeeds();
    }
  }

  /**
   * Writes every feed with its seen ids as a JSON array to a .tmp file beside feedsFile, then
   * renames it over feedsFile. Every caller in this class holds lock while calling it. Errors are
   * logged, not thrown.
   */
  public final void saveFeeds() {
    File target = this.feedsFile;
    Object r;
    try {
      JSONArray outer = new JSONArray();
      for (Feed f : (Iterable<Feed>) this.feeds.getValue()) {
        Set sid = (Set) this.seenIds.get(f.id);
        if (sid == null) sid = EmptySet.INSTANCE;
        outer.put(new JSONObject()
          .put("id", f.id)
          .put("url", f.url)
          .put("title", f.title)
          .put("auto", f.autoDownload)
          .put("keywords", (Object) new JSONArray(f.keywords))
          .put("at", f.addedAt)
          .put("fetched", f.fetchedAt)
          .put("err", f.error)
          .put("seen", (Object) new JSONArray(CollectionOps.toList((Iterable) sid)))
          .put("po", f.poFlag));
      }
      File parent = target.getParentFile();
      StringBuilder sb = new StringBuilder();
      sb.append(target.getName());
      sb.append(".tmp");
      File tmp = new File(parent, sb.toString());
      String content = outer.toString();
      FileUtils.writeText(tmp, content);
      boolean ok = tmp.renameTo(target);
      // If the rename fails, the old file is deleted and the rename is tried once more.
      if (!ok) {
        target.delete();
        tmp.renameTo(target);
      }
      r = UnitValue.INSTANCE;
    } catch (Throwable t) {
      r = new Failure(t);
    }
    Throwable failure = Results.exceptionOrNull(r);
    if (failure != null) {
        LogHelper.log("persist failed: ", failure.getMessage(), "RssRepository");
    }
  }

  /**
   * Fetches one feed and returns its entry count as an Integer, or a Failure. An unknown id fails
   * at once without touching pendingIds. The finally removes the id from pendingIds on every exit,
   * including an Error that the Exception catch doesn't take. After the fetch the feed's presence
   * is checked again under lock, because removeFeed may have run meanwhile; a missing feed goes
   * through the error path.
   */
  public final Serializable refreshFeed(String feedId) {
    Object obj = null;
    for (Object item : (Iterable) this.feeds.getValue()) {
      if (((Feed) item).id.equals(feedId)) {
        obj = item;
        break;
      }
    }
    Feed feed = (Feed) obj;
    if (feed == null) return new Failure(new IllegalArgumentException("no such feed"));
    synchronized (this.lock) {
      Object withPending = Sets.plus((Set) this.pendingIds.getValue(), (Object) feedId);
      this.pendingIds.set(null, withPending);
    }

    Serializable result;
    try {
      // Network fetch happens OUTSIDE the lock so addFeed isn't blocked on I/O.
      FeedResult parsed = FeedParser.fetchFeed(feed.url, feed.poFlag, this.rejectionCallback);
      synchronized (this.lock) {
        boolean present = false;
        for (Feed f : (Iterable<Feed>) this.feeds.getValue()) {
          if (f.id.equals(feedId)) present = true;
        }
        if (!present) throw new IllegalArgumentException("no such feed");
        Map currentItems = (Map) this.itemsByFeed.getValue();
        List parsedItems = parsed.items;
        Map updatedItems;
        if (currentItems.isEmpty()) {
          updatedItems = Collections.singletonMap(feedId, parsedItems);
        } else {
          Map copy = new LinkedHashMap(currentItems);
          copy.put(feedId, parsedItems);
          updatedItems = copy;
        }
        this.itemsByFeed.set(null, updatedItems);
        Iterable feedsIter = (Iterable) this.feeds.getValue();
        ArrayList mapped = new ArrayList(CollectionsKt.sizeOrDefault(feedsIter, 10));
        Iterator feedsIterator = feedsIter.iterator();
        while (feedsIterator.hasNext()) {
          Object next = feedsIterator.next();
          Feed f = (Feed) next;
          if (f.id.equals(feedId)) {
            long j = System.currentTimeMillis();
            String titleToUse = StringUtils2.isBlank(f.title) ? parsed.title : f.title;
            // Feed.copy is passed the parsed title only when the stored one is blank, plus the
            // current time and an empty error string.
            f = Feed.copy(f, titleToUse, false, null, j, "", 315);
          }
          mapped.add(f);
        }
        this.feeds.set(null, (Object) mapped);
        saveFeeds();
      }
      // Auto-download uses the feed read before the fetch, so its flag and keywords are those at
      // call time.
      if (feed.autoDownload && !feed.keywords.isEmpty()) downloadMatches(feed);
      result = Integer.valueOf(parsed.items.size());
    } catch (Exception e) {
      synchronized (this.lock) {
        Iterable feedsIter = (Iterable) this.feeds.getValue();
        ArrayList mapped = new ArrayList(CollectionsKt.sizeOrDefault(feedsIter, 10));
        Iterator feedsIterator = feedsIter.iterator();
        while (feedsIterator.hasNext()) {
          Object next = feedsIterator.next();
          Feed f = (Feed) next;
          if (f.id.equals(feedId)) {
            // The stored error is the exception message cut to 80 characters, or "error" when the
            // message is null.
            String msg = e.getMessage();
            if (msg == null) msg = "error";
            String errStr = StringUtils2.take(80, msg);
            f = Feed.copy(f, null, false, null, 0L, errStr, 383);
          }
          mapped.add(f);
        }
        this.feeds.set(null, (Object) mapped);
        saveFeeds();
      }
      result = new Failure(e);

    } finally {
      synchronized (this.lock) {
        Object rem = Sets.minus((Set) this.pendingIds.getValue(), (Object) feedId);
        this.pendingIds.set(null, rem);
      }
    }
    return result;
  }

  /**
   * Removes the feed, its seen ids and its entries under lock, then saves. With no entries left
   * the map becomes DefaultModels.INSTANCE, with one a singleton map, otherwise a LinkedHashMap. A
   * refreshFeed already fetching this feed finds it missing when it rechecks and takes its error
   * path.
   */
  public final void removeFeed(String feedId) {
    synchronized (this.lock) {
      Iterable feedsIter = (Iterable) this.feeds.getValue();
      ArrayList kept = new ArrayList();
      Iterator filterIter = feedsIter.iterator();
      while (filterIter.hasNext()) {
        Object f = filterIter.next();
        Feed feed = (Feed) f;
        if (!feed.id.equals(feedId)) {
          kept.add(f);
        }
      }
      this.feeds.set(null, (Object) kept);
      this.seenIds.remove(feedId);
      Map items = (Map) this.itemsByFeed.getValue();
      Map modifiable = new LinkedHashMap(items);
      modifiable.remove(feedId);
      int mapSize = modifiable.size();
      Map finalMap;
      if (mapSize == 0) {
        finalMap = DefaultModels.INSTANCE;
      } else if (mapSize != 1) {
        finalMap = modifiable;
      } else {
        Map.Entry entry = (Map.Entry) modifiable.entrySet().iterator().next();
        finalMap = Collections.singletonMap(entry.getKey(), entry.getValue());
      }
      this.itemsByFeed.set(null, (Object) finalMap);
      saveFeeds();
    }
  }

  /**
   * Finds the entry by feed id and item id and starts it through downloadItem with a
   * RejectCallback. Returns false when the feed has no fetched entries, the item isn't found, or
   * no download starts.
   */
  public static boolean openItem(RssRepository rss, String feedId, String itemId) {
    ByteFunction ignoreError = new ByteFunction((byte) 13);
    Object feedResult = ((Map) rss.itemsByFeed.getValue()).get(feedId);
    Iterable items = (List) feedResult;
    if (items == null) return false;
    Object foundItem = null;
    Iterator itemIter = items.iterator();
    while (itemIter.hasNext()) {
      Object item = itemIter.next();
      FeedEntry entry = (FeedEntry) item;
      if (entry.id.equals(itemId)) {
        foundItem = item;
        break;
      }
    }
    FeedEntry entry = (FeedEntry) foundItem;
    if (entry == null) return false;
    RejectCallback callback = new RejectCallback(rss, feedId, itemId, ignoreError, (byte) 12);
    boolean loaded = rss.downloadItem(entry, callback);
    // When no download could be started, "could not start that feed item" is sent through the
    // torrent messenger.
    if (!loaded) {
      TorrentRepository rssTorrents = rss.torrents;
      String activeName = ProviderNames.activeConfig().couldNotStartFeedItem();
      rssTorrents.messenger.send(activeName);
    }
    return loaded;
  }
}
