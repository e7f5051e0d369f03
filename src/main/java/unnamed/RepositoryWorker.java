/*
 * Runs one of several small background tasks inside a single coroutine class, with the byte kind
 * picking the task and the three Object slots holding its inputs. A caller invokes an instance
 * with a receiver (a CoroutineScope, or a PreferencesMap for kind 1) and a continuation. invoke
 * asks create for a fresh worker with the same kind and inputs, and create may store the receiver
 * in first or third. invoke then runs that copy's invokeSuspend straight away. The tasks restore a
 * selected tab, save trimmed settings, measure and publish directory sizes, restore cached IPTV
 * channels, import a torrent from a Uri, pause torrents and run a path callback; all errors leave
 * invokeSuspend unchecked through rethrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Every constructor passes arity 2 to TypedContinuation, matching the two arguments of
 * Function2.invoke that a caller supplies.
 */
public final class RepositoryWorker extends TypedContinuation implements Function2 {
   /**
    * Fixed per instance: the constructors at 40, 48 and 70 hard-code 6, 9 and 10, and the other
    * two take it as an argument. invoke, create and invokeSuspend all switch on it, so a worker's
    * inputs must match the casts of its kind.
    */
   public final byte kind;
   /**
    * Non-final because create writes the invoke receiver here for kinds 9 and 10.
    */
   public Object first;
   /**
    * What this slot holds depends on kind, for example a Uri for kind 9 or a list of hashes for
    * kind 10.
    */
   public final Object second;
   /**
    * Non-final because create writes the invoke receiver here for kinds 1, 3, 5, 8 and 11; for
    * kinds 0, 2, 4, 6 and 7 it is set at construction.
    */
   public Object third;

   /**
    * Kind 6 constructor: all three slots are state holders that invokeSuspend later clears.
    */
   public RepositoryWorker(StateHolder first, StateHolder second, StateHolder third, Continuation completion) {
      super(2, completion);
      this.kind = 6;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Kind 9 constructor: first stays null until create stores the receiving scope there.
    */
   public RepositoryWorker(TorrentRepository repository, Uri file, Continuation completion) {
      super(2, completion);
      this.kind = 9;
      this.third = repository;
      this.second = file;
   }

   /**
    * Two-input constructor used by create for kinds 1, 3, 5, 8 and 11, which then fills third with
    * the receiver.
    */
   public RepositoryWorker(Object first, Object second, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Three-input constructor used by create for kinds 0, 2, 4 and 7, where every input is known
    * before invoke is called.
    */
   public RepositoryWorker(Object third, Object first, Object second, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 10 constructor: the list of hashes goes in second, the repository in third, and create
    * later puts the receiver in first.
    */
   public RepositoryWorker(ArrayList list, TorrentRepository repository, Continuation completion) {
      super(2, completion);
      this.kind = 10;
      this.second = list;
      this.third = repository;
   }

   /**
    * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
    * as-is without a throws clause. The RuntimeException return type only lets callers write throw
    * rethrow(e); the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T) exception;
   }

   /**
    * Runs one kind on a fresh copy made by p. Kinds 5, 7, 8 and 11 return what t returns; every
    * other kind discards it and returns kotlin.Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object receiver, Object completion) {
      final byte kind = this.kind;
      final Object unit = kotlin.Unit.INSTANCE;
      // Each branch casts the receiver before doing any work, so a receiver of the wrong type
      // fails with ClassCastException and no task runs.
      switch (kind) {
         case 0: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            final PreferencesMap editor = (PreferencesMap) receiver;
            ((RepositoryWorker) create((Continuation) completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 2: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 3: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         // For kind 5 the caller gets the BoxedResult built by invokeSuspend, so it sees whether
         // restoring the channels failed.
         case 5: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            return ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 6: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            return ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         // For kind 8 the caller gets the value of the second launch call in invokeSuspend.
         case 8: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            return ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 9: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 10: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         // Covers kind 11 and any other byte value; create builds a kind-11 worker for all of
         // them.
         default: {
            final CoroutineScope scope = (CoroutineScope) receiver;
            return ((RepositoryWorker) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // Each branch copies this worker's inputs into a new worker, keeping each input in the same
      // slot. The original is only a template, and the copy is the one invokeSuspend runs on.
      // Kinds 0, 2, 4, 6 and 7 ignore value.
      final byte id = this.kind;
      switch (id) {
         // Arguments are given as third, first, second, which is the parameter order of the
         // constructor at 62, so every slot keeps its input.
         case 0:
            return new RepositoryWorker((TorrentRepository) this.third, (StateHolder) this.first, (StateHolder) this.second, completion, (byte) 0);
         case 1: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((String) this.first, (String) this.second, completion, (byte) 1);
            repositoryWorker.third = value;
            return repositoryWorker;
         }
         case 2:
            return new RepositoryWorker((PageState) this.third, (StateHolder) this.first, (StateHolder) this.second, completion, (byte) 2);
         case 3: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((ArrayList) this.first, (CommanderRepository) this.second, completion, (byte) 3);
            repositoryWorker.third = value;
            return repositoryWorker;
         }
         case 4:
            return new RepositoryWorker((RssRepository) this.third, (Feed) this.first, (String) this.second, completion, (byte) 4);
         case 5: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((IptvRepository) this.first, (SourceConfig) this.second, completion, (byte) 5);
            repositoryWorker.third = value;
            return repositoryWorker;
         }
         case 6:
            return new RepositoryWorker((StateHolder) this.first, (StateHolder) this.second, (StateHolder) this.third, completion);
         case 7:
            return new RepositoryWorker((SourceConfig) this.third, (EpgRepository) this.first, (String) this.second, completion, (byte) 7);
         case 8: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((ChannelSource) this.first, (ChannelSink) this.second, completion, (byte) 8);
            repositoryWorker.third = value;
            return repositoryWorker;
         }
         case 9: {
            // The kind 9 constructor restores third and second, and the receiver goes in first
            // because third is already taken.
            final RepositoryWorker repositoryWorker = new RepositoryWorker((TorrentRepository) this.third, (Uri) this.second, completion);
            repositoryWorker.first = value;
            return repositoryWorker;
         }
         case 10: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((ArrayList) this.second, (TorrentRepository) this.third, completion);
            repositoryWorker.first = value;
            return repositoryWorker;
         }
         // The same code also runs for any unexpected kind, and the new worker is forced to kind
         // 11.
         default: {
            final RepositoryWorker repositoryWorker = new RepositoryWorker((Callback) this.first, (String) this.second, completion, (byte) 11);
            repositoryWorker.third = value;
            return repositoryWorker;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any Throwable from a branch, including IO and JSON errors not caught inside it, leaves
      // through rethrow below.
      try {
         final byte id = this.kind;
         switch (id) {
            case 0: {
               final Object unit = kotlin.Unit.INSTANCE;
               // A failed result throws its stored exception here, before the branch touches any
               // state.
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 0 searches MainTab.ENTRIES for the entry whose name() equals first's value.
               // If none matches, the loop ends with next null and second is left unchanged, but
               // selectedFile.g(null) still runs. A null name skips both steps.
               final String name = (String) ((StateHolder) this.first).getValue();
               if (name != null) {
                  final EnumEntries entries = MainTab.ENTRIES;
                  final Iterator iterator = entries.iterator();
                  Object next;
                  do {
                     if (!iterator.hasNext()) {
                        next = null;
                        break;
                     }
                     next = iterator.next();
                  } while (!Intrinsics.areEqual(((MainTab) next).name(), name));
                  final MainTab language = (MainTab) next;
                  if (language != null) {
                     ((StateHolder) this.second).setValue(language);
                  }
                  ((TorrentRepository) this.third).selectedFile.g(null);
                  return unit;
               }
               return unit;
            }
            case 1: {
               // Kind 1 writes to the PreferencesMap receiver that create stored in third.
               final PreferencesMap editor = (PreferencesMap) this.third;
               kotlin.ResultKt.throwOnFailure(result);
               final PreferenceKey key = VariantHolder.WIFI_ONLY_KEY;
               // The settings are stored trimmed, so "  abc  " is saved as "abc" under
               // LLM_MODEL_KEY, and second is saved the same way under LLM_BASE_URL_KEY.
               editor.set(VariantHolder.LLM_MODEL_KEY, StringsKt.trim((String) this.first).toString());
               editor.set(VariantHolder.LLM_BASE_URL_KEY, StringsKt.trim((String) this.second).toString());
               return kotlin.Unit.INSTANCE;
            }
            case 2: {
               kotlin.ResultKt.throwOnFailure(result);
               // first must hold a non-null Boolean, because unboxing null throws. Only a false
               // value loads a page: the cached url, or "" when third is null.
               if (!(Boolean) ((StateHolder) this.first).getValue()) {
                  final StateHolder loadPage = (StateHolder) this.second;
                  final PageState cached = (PageState) this.third;
                  loadPage.setValue(cached != null ? cached.url : "");
               }
               return kotlin.Unit.INSTANCE;
            }
            case 3: {
               final Object unit = kotlin.Unit.INSTANCE;
               final CommanderRepository repository = (CommanderRepository) this.second;
               final CoroutineScope scope = (CoroutineScope) this.third;
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 3 handles each path in list order. A cached size is used when getCachedSize
               // returns one; otherwise the directory is measured and the result cached with the
               // current time in millis.
               final ArrayList paths = (ArrayList) this.first;
               final int size = paths.size();
               int i = 0;
               while (i < size) {
                  final String path = (String) paths.get(i);
                  i++;
                  final Long cachedSize = repository.getCachedSize(path);
                  long dirSize;
                  if (cachedSize != null) {
                     dirSize = cachedSize;
                  } else {
                     dirSize = AppVariant.directorySize(new File(path), new ScopeCondition(scope, (byte) 0));
                     // If the scope is no longer active after measuring, the branch returns before
                     // caching or publishing that path, while sizes published for earlier paths
                     // remain.
                     if (!ScopeKt.isActive(scope)) {
                        return unit;
                     }
                     repository.sizeCache.put(path, new SizeEntry(Long.valueOf(dirSize), Long.valueOf(System.currentTimeMillis())));
                  }
                  // Publish the new size with a compare-and-set retry loop.
                  final MutableState sizesFlow = repository.sizesFlow;
                  Object value;
                  Map updated;
                  // Each attempt rebuilds the map from the latest value, so another writer's
                  // entries are kept. An empty map becomes an immutable single entry; otherwise a
                  // LinkedHashMap copy keeps insertion order and adds or replaces the path.
                  // Example: {a=1} with b measured at 5 gives {a=1, b=5}. The read map itself is
                  // never changed.
                  do {
                     value = sizesFlow.getValue();
                     final Map current = (Map) value;
                     final Long boxedSize = Long.valueOf(dirSize);
                     if (current.isEmpty()) {
                        updated = Collections.singletonMap(path, boxedSize);
                     } else {
                        final LinkedHashMap linked = new LinkedHashMap<>(current);
                        linked.put(path, boxedSize);
                        updated = linked;
                     }
                     final Object empty = null;
                     if (value == null) {
                        value = empty;
                     }
                  } while (!sizesFlow.h(value, updated));
               }
               return unit;
            }
            case 4: {
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 4 opens the item identified by the feed's id and the string in second.
               RssRepository.openItem((RssRepository) this.third, ((Feed) this.first).id, (String) this.second);
               return kotlin.Unit.INSTANCE;
            }
            case 5: {
               kotlin.ResultKt.throwOnFailure(result);
               final IptvRepository repo = (IptvRepository) this.first;
               final SourceConfig source = (SourceConfig) this.second;
               Object outcome;
               try {
                  List channels = null;
                  // lastError is cleared before anything is read, so it starts empty even if the
                  // restore then fails.
                  repo.lastError = "";
                  // The type match is exact and case-sensitive: only "m3u" reads the .m3u cache,
                  // and every other type reads the .json cache.
                  final boolean isM3u = Intrinsics.areEqual(source.type, "m3u");
                  final String sourceId = source.id;
                  if (!isM3u) {
                     File cache = repo.cacheFile(sourceId, "json");
                     if (!cache.exists()) {
                        cache = null;
                     }
                     if (cache != null) {
                        final String text = kotlin.io.FilesKt.readText(cache, kotlin.text.Charsets.UTF_8);
                        final JSONArray array = new JSONArray(text);
                        // The range runs from 0 up to length minus 1, so an array of 3 yields
                        // indices 0, 1 and 2. optString returns "" for a missing key, so a partial
                        // object still becomes a Channel.
                        final IndexRange range = RangeUtils.until(0, array.length());
                        final ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                        final Iterator iterator = range.iterator();
                        while (((IndexRangeIterator) iterator).hasNext) {
                           final JSONObject item = array.getJSONObject(((IndexRangeIterator) iterator).nextInt());
                           parsed.add(new Channel(item.optString("n"),
                                 item.optString("u"),
                                 item.optString("l"),
                                 item.optString("g"),
                                 item.optString("ua"),
                                 item.optString("i"),
                                 item.optString("tn")));
                        }
                        channels = parsed;
                     }
                  } else {
                     File cache = repo.cacheFile(sourceId, "m3u");
                     if (!cache.exists()) {
                        cache = null;
                     }
                     if (cache != null) {
                        // The reader is closed after a successful parse. On failure closeFinally
                        // closes it and the exception is rethrown to the catch below, which turns
                        // it into a RunCatchingFailure.
                        final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(cache), kotlin.text.Charsets.UTF_8), 8192);
                        try {
                           channels = M3uParser.parseM3u(reader, new ParseCallback(repo));
                        } catch (Throwable e) {
                           Closeables.closeFinally(reader, e);
                           throw e;
                        }
                        reader.close();
                     }
                  }
                  // A missing cache file leaves channels null; it becomes an empty list, so
                  // nothing is classified and the outcome is still Unit.
                  if (channels == null) {
                     channels = kotlin.collections.CollectionsKt.emptyList();
                  }
                  // Only a non-empty list is classified and logged; for example, 120 channels log
                  // "restored 120 channels from cache".
                  if (!channels.isEmpty()) {
                     repo.classifyEntries(source, channels);
                     Log.i("IPTVRepository", "restored " + channels.size() + " channels from cache");
                  }
                  outcome = kotlin.Unit.INSTANCE;
               } catch (Throwable e) {
                  // Any failure, including JSON errors, is returned inside BoxedResult rather than thrown.
                  outcome = new RunCatchingFailure(e);
               }
               return new BoxedResult(outcome);
            }
            case 6: {
               // Kind 6 sets all three holders to "".
               kotlin.ResultKt.throwOnFailure(result);
               ((StateHolder) this.first).setValue("");
               ((StateHolder) this.second).setValue("");
               ((StateHolder) this.third).setValue("");
               return kotlin.Unit.INSTANCE;
            }
            case 7: {
               final Object unit = kotlin.Unit.INSTANCE;
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 7 reads the config from third, which may be null.
               final SourceConfig config = (SourceConfig) this.third;
               if (config != null) {
                  final EpgRepository epg = (EpgRepository) this.first;
                  final String url = config.epgUrl;
                  final String fallback = (String) this.second;
                  // Requests the fallback from second when StringsKt.isBlank(url) holds. Nothing is requested
                  // when there is no config.
                  epg.requestGuide(StringsKt.isBlank(url) ? fallback : url);
               }
               return unit;
            }
            case 8: {
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 8 starts two ChannelLoop coroutines, variants 1 and 2, on the receiving
               // scope with the same source and sink. UNDISPATCHED makes each run in the calling
               // thread until its first suspension, so the first loop has started before the
               // second is launched.
               final CoroutineScope scope = (CoroutineScope) this.third;
               final CoroutineStart start = CoroutineStart.UNDISPATCHED;
               final ChannelSource source = (ChannelSource) this.first;
               final ChannelSink sink = (ChannelSink) this.second;
               CoroutinesKt.launch(scope, null, start, new ChannelLoop(source, sink, null, (byte) 1), 1);
               return CoroutinesKt.launch(scope, null, start, new ChannelLoop(source, sink, null, (byte) 2), 1);
            }
            case 9: {
               final Object unit = kotlin.Unit.INSTANCE;
               // Kind 9 copies the Uri's content into a uniquely named file in the app's cache
               // directory and adds it as a torrent. Any failure deletes the file and posts a
               // localized import-failed message.
               final TorrentRepository repo = (TorrentRepository) this.third;
               final Context app = repo.app;
               final AtomicBoolean importStarted = repo.importStarted;
               kotlin.ResultKt.throwOnFailure(result);
               try {
                  final File dest = new File(app.getCacheDir(), "import-" + UUID.randomUUID() + ".torrent");
                  Object outcome;
                  try {
                     final Uri uri = (Uri) this.second;
                     boolean copied;
                     final InputStream input = app.getContentResolver().openInputStream(uri);
                     // A null stream from the ContentResolver counts as a failed copy, and no file
                     // is created.
                     if (input == null) {
                        copied = false;
                     } else {
                        try {
                           final FileOutputStream output = new FileOutputStream(dest);
                           try {
                              // Copy into the cache, giving up once the file exceeds 32 MiB.
                              final byte[] buf = new byte[65536];
                              long written = 0L;
                              while (true) {
                                 final int read = input.read(buf);
                                 if (read == -1) {
                                    // An empty stream counts as failure, because copied is true
                                    // only when more than 0 bytes were written.
                                    copied = written > 0L;
                                    break;
                                 }
                                 written += (long) read;
                                 // The limit is checked before the chunk is written, so the file
                                 // never exceeds 33554432 bytes. A 40 MiB source stops partway
                                 // with copied false, and a source of exactly 32 MiB succeeds.
                                 if (written > 33554432L) {
                                    copied = false;
                                    break;
                                 }
                                 output.write(buf, 0, read);
                              }
                           } catch (Throwable e) {
                              Closeables.closeFinally(output, e);
                              throw e;
                           }
                           output.close();
                        } catch (Throwable e) {
                           Closeables.closeFinally(input, e);
                           throw e;
                        }
                        input.close();
                     }
                     outcome = copied;
                  } catch (Throwable e) {
                     outcome = new RunCatchingFailure(e);
                  }
                  // A thrown copy error is treated as false. On false the partial file is deleted
                  // and importFailedMessage from the current LocalizedStrings goes to
                  // repo.messages; on true the file is handed to addTorrentFile with "" and true.
                  if (!(Boolean) (outcome instanceof RunCatchingFailure ? Boolean.FALSE : outcome)) {
                     dest.delete();
                     repo.messages.k(LocalizedStrings.current().importFailedMessage());
                  } else {
                     repo.addTorrentFile(dest, "", true);
                  }
               } finally {
                  // The finally block clears importStarted even when the copy fails or
                  // addTorrentFile throws, so the flag never stays set after this branch ends.
                  importStarted.set(false);
               }
               return unit;
            }
            case 10: {
               kotlin.ResultKt.throwOnFailure(result);
               // Kind 10 pauses each hash in list order through repo.store cast to TorrentEngine.
               // Errors from a single hash are swallowed, so one failure never stops the rest.
               final ArrayList hashes = (ArrayList) this.second;
               final TorrentRepository repo = (TorrentRepository) this.third;
               final int size = hashes.size();
               int i = 0;
               while (i < size) {
                  final String hash = (String) hashes.get(i);
                  i++;
                  try {
                     ((TorrentEngine) repo.store).pauseTorrent(hash);
                  } catch (Throwable ignored) {
                  }
               }
               return kotlin.Unit.INSTANCE;
            }
            default: {
               kotlin.ResultKt.throwOnFailure(result);
               // The default branch (kind 11) passes the path in second to the callback in first.
               final Callback callback = (Callback) this.first;
               final String path = (String) this.second;
               Object outcome;
               // An exception from the callback is returned inside BoxedResult rather than thrown.
               try {
                  callback.invoke(path);
                  outcome = kotlin.Unit.INSTANCE;
               } catch (Throwable e) {
                  outcome = new RunCatchingFailure(e);
               }
               return new BoxedResult(outcome);
            }
         }
      } catch (Throwable undeclared) {
         // Throws the caught Throwable itself, without wrapping it.
         throw rethrow(undeclared);
      }
   }
}
