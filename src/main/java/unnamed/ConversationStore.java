/*
 * Keeps each conversation as one JSON file named by its id in a directory, and caches summaries by
 * file name, reusing them while the file's modification time is unchanged. listSummaries,
 * loadConversation and saveConversation each hold the lock object, so their cache updates and file
 * writes don't interleave; readCacheEntry does not lock and is called from inside those methods.
 * Saving builds a JSON object with schema, id, name, timestamps, messages and transcript, writes
 * it through a temporary file moved over the target, and refreshes the cache. Ids must be 32
 * lowercase hex characters; any other id yields no file, and the call returns null or false.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ConversationStore {
    /**
     * Matches anything between angle brackets, so tags can be stripped from preview text.
     */
    public static final RegexPattern tagPattern;
    public final File directory;
    /**
     * Maps a file name to its cached entry. readCacheEntry reuses an entry only while the file's
     * lastModified still matches.
     */
    public final HashMap cache;
    public final Object lock;

    /**
     * Accepts exactly 32 lowercase hexadecimal characters, which also keeps ids free of path
     * separators and dots.
     */
    public static final RegexPattern idPattern;

    static {
        tagPattern = new RegexPattern("<[^>]+>");
        idPattern = new RegexPattern("^[0-9a-f]{32}$");
    }

    public ConversationStore(File directory) {
        this.directory = directory;
        this.lock = new Object();
        this.cache = new HashMap<>();
    }

    /**
     * Returns the cached entry when its recorded modification time matches. Otherwise it parses
     * the file and caches a new entry. A file that can't be read or parsed gives null and leaves
     * any stale entry in the cache.
     */
    public final ConversationCacheEntry readCacheEntry(File file) {
        long lastModified = file.lastModified();
        String name = file.getName();
        HashMap cache = this.cache;
        ConversationCacheEntry cached = (ConversationCacheEntry) cache.get(name);
        if (cached != null) {
            ConversationCacheEntry candidate = cached;
            if (cached.lastModified != lastModified) {
                candidate = null;
            }
            if (candidate != null) {
                return candidate;
            }
        }
        // Any throwable from reading or parsing is captured as a Failure instead of propagating.
        Object result;
        try {
            result = new JSONObject(FileUtils.readText(file, Charsets.UTF_8));
        } catch (Throwable t) {
            result = new Failure(t);
        }
        JSONObject conversation = result instanceof Failure ? null : (JSONObject) result;
        if (conversation == null) {
            return null;
        }
        ConversationCacheEntry entry = new ConversationCacheEntry(lastModified, parseSummary(conversation),
                Objects.requireNonNull(conversation.optString("created_at")));
        cache.put(file.getName(), entry);
        return entry;
    }

    /**
     * Builds a summary from the top-level strings, the message count (0 without a messages array),
     * and a preview from the first transcript entry whose k is user. The preview has its tags
     * removed and is truncated with 60; without a user entry it stays empty.
     */
    public static final ConversationSummary parseSummary(JSONObject conversation) {
        Object id = conversation.optString("id");
        id.getClass();
        Object name = conversation.optString("name");
        name.getClass();
        Object createdAt = conversation.optString("created_at");
        createdAt.getClass();
        Object updatedAt = conversation.optString("updated_at");
        updatedAt.getClass();
        JSONArray msgs = conversation.optJSONArray("messages");
        int messageCount = msgs != null ? msgs.length() : 0;
        JSONArray transcript = conversation.optJSONArray("transcript");
        Object preview = "";
        if (transcript != null) {
            int length = transcript.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                JSONObject obj = transcript.optJSONObject(i);
                if (obj != null && Intrinsics.areEqual(obj.optString("k"), "user")) {
                    String text = obj.optString("t");
                    text.getClass();
                    preview = StringUtils2.truncate(60,
                            tagPattern.replace(text, ""));
                    break;
                }
                i++;
            }
        }
        return new ConversationSummary(messageCount, (String) id, (String) name,
                (String) createdAt, (String) updatedAt, (String) preview);
    }

    /**
     * Lists files through FileFilter kind 2 and reads each one through the cache, leaving out
     * unreadable files. The result is sorted with the comparator built from KeyFunction 19 over
     * pairs of summary and modification time. A directory that can't be listed gives an empty
     * list.
     */
    public final List listSummaries() {
        synchronized (this.lock) {
            File[] files = this.directory.listFiles(new FileFilter((byte) 2));
            if (files == null) {
                return EmptyList.INSTANCE;
            }
            // keySet is a live view of the cache map, so retainAll below removes those entries
            // from the cache itself.
            Set cachedNames = this.cache.keySet();
            HashSet fileNames = new HashSet();
            for (File file : files) {
                fileNames.add(file.getName());
            }
            // Forget cache entries whose files are gone
            cachedNames.retainAll(fileNames);
            ArrayList valid = new ArrayList();
            for (File file : files) {
                file.getClass();
                ConversationCacheEntry entry = readCacheEntry(file);
                SizeEntry summaryWithTime = entry != null ? new SizeEntry(entry.summary,
                        entry.lastModified) : null;
                if (summaryWithTime != null) {
                    valid.add(summaryWithTime);
                }
            }
            Iterable sorted = CollectionOps.sortedWith(valid, new ComparatorAdapter(new KeyFunction((byte) 19), (byte) 8));
            ArrayList summaries = new ArrayList(CollectionSizes.sizeOrDefault(sorted, 10));
            Iterator simple = sorted.iterator();
            while (simple.hasNext()) {
                summaries.add((ConversationSummary) ((SizeEntry) simple.next()).first);
            }
            return summaries;
        }
    }

    /**
     * Parses the whole file for an id without consulting the cache. An invalid id, an unreadable
     * file or bad JSON gives null.
     */
    public final ChatRequest loadConversation(String id) {
        synchronized (this.lock) {
            File file = fileFor(id);
            if (file == null) {
                return null;
            }
            Object result;
            try {
                result = new JSONObject(FileUtils.readText(file, Charsets.UTF_8));
            } catch (Throwable t) {
                result = new Failure(t);
            }
            JSONObject conversation = result instanceof Failure ? null : (JSONObject) result;
            if (conversation == null) {
                return null;
            }
            return parseConversation(conversation);
        }
    }

    /**
     * Maps an id to that id plus .json inside the directory, or null when the id fails idPattern.
     */
    public final File fileFor(String id) {
        if (!idPattern.matches(id)) {
            return null;
        }
        String name = id + ".json";
        return new File(this.directory, name);
    }

    /**
     * Rebuilds a request from stored JSON. Non-object entries are skipped, role defaults to user,
     * and tool_calls is kept as raw JSON text. A blank tool_call_id becomes null. Messages pass
     * through pruneUnmatchedMessages, and transcript entries default their kind to agent.
     */
    public static final ChatRequest parseConversation(JSONObject conversation) {
        List rawMessages = EmptyList.INSTANCE;
        JSONArray msgs = conversation.optJSONArray("messages");
        if (msgs != null) {
            JSONArray jArray = msgs;
            IndexRange range = MathUtil.until(0, jArray.length());
            ArrayList result = new ArrayList();
            Iterator ii = range.iterator();
            while (true) {
                IndexRangeIterator intIterator = (IndexRangeIterator) ii;
                Object parsed = null;
                if (!intIterator.hasNext) {
                    break;
                }
                int it = intIterator.nextInt();
                JSONObject obj = jArray.optJSONObject(it);
                if (obj != null) {
                    String role = obj.optString("role", "user");
                    role.getClass();
                    String content = obj.optString("content");
                    content.getClass();
                    JSONArray toolCallsArr = obj.optJSONArray("tool_calls");
                    String toolCallsJson = toolCallsArr != null ? toolCallsArr.toString() : null;
                    String toolCallId = obj.optString("tool_call_id");
                    toolCallId.getClass();
                    parsed = new WireMessage(role, content, toolCallsJson, StringUtils2.isBlank(toolCallId) ? null : toolCallId);
                }
                if (parsed != null) {
                    result.add((WireMessage) parsed);
                }
            }
            rawMessages = (List) result;
        }

        List rawTranscript = EmptyList.INSTANCE;
        JSONArray trArr = conversation.optJSONArray("transcript");
        if (trArr != null) {
            JSONArray jArray = trArr;
            IndexRange range = MathUtil.until(0, jArray.length());
            ArrayList result = new ArrayList();
            Iterator ii = range.iterator();
            while (true) {
                IndexRangeIterator intIterator = (IndexRangeIterator) ii;
                Object parsed = null;
                if (!intIterator.hasNext) {
                    break;
                }
                int it = intIterator.nextInt();
                JSONObject obj = jArray.optJSONObject(it);
                if (obj != null) {
                    parsed = new StoredMessage(
                            Objects.requireNonNull(obj.optString("k", "agent")),
                            Objects.requireNonNull(obj.optString("t")),
                            Objects.requireNonNull(obj.optString("r"))
                    );
                }
                if (parsed != null) {
                    result.add((StoredMessage) parsed);
                }
            }
            rawTranscript = (List) result;
        }

        return new ChatRequest(
                Objects.requireNonNull(conversation.optString("id")),
                Objects.requireNonNull(conversation.optString("name")),
                Objects.requireNonNull(conversation.optString("created_at")),
                Objects.requireNonNull(conversation.optString("updated_at")),
                SharedUtils.pruneUnmatchedMessages(rawMessages),
                rawTranscript
        );
    }

    /**
     * Returns whether the file was written; an invalid id returns false without touching disk. Any
     * throwable from the body, including JSONException, is rethrown unchanged through sneakyThrow
     * rather than wrapped.
     */
    public final boolean saveConversation(String id, String suggestedName, List messages, ArrayList transcript) {
        try {
            id.getClass();
            suggestedName.getClass();
            synchronized (this.lock) {
                File file = fileFor(id);
                if (file == null) {
                    return false;
                }
                // The update time is the current instant's text truncated with 19 and given a Z
                // suffix.
                String now = Instant.now().toString();
                String updatedAt = StringUtils2.truncate(19, now).concat("Z");
                // Reading through the cache recovers an existing file's creation time; a missing
                // or unreadable file yields null.
                ConversationCacheEntry existing = readCacheEntry(file);
                String createdAt;
                if (existing != null) {
                    createdAt = existing.createdAt;
                } else {
                    createdAt = null;
                }
                JSONObject data = new JSONObject().put("schema", 1).put("id", id);
                CharSequence conversationName = StringUtils2.trim(suggestedName);

                String namePart = conversationName.toString();
                if (StringUtils2.isBlank(namePart)) {
                    // Without a given name, derive one from the first user entry of the transcript
                    int size = transcript.size();
                    StoredMessage firstUser = null;
                    for (int i = 0; i < size; i++) {
                        StoredMessage message = (StoredMessage) transcript.get(i);
                        if (Intrinsics.areEqual(message.kind, "user")) {
                            firstUser = message;
                            break;
                        }
                    }
                    String text;
                    if (firstUser == null || (text = firstUser.text) == null) {
                        text = "";
                    }
                    namePart = SharedUtils.collapseAndTruncate(text);
                }
                data = data.put("name", namePart);
                // A missing or blank creation time falls back to the update time, so a new file
                // gets equal created_at and updated_at.
                String createdAtFinal = (createdAt != null && !StringUtils2.isBlank(createdAt)) ? createdAt : updatedAt;
                data = data.put("created_at", createdAtFinal)
                        .put("updated_at", updatedAt);
                // Messages are pruned the same way as on load before being stored.
                List pairedMessages = SharedUtils.pruneUnmatchedMessages(messages);
                JSONArray arrPaired = new JSONArray();
                for (Object m : pairedMessages) {
                    arrPaired.put(((WireMessage) m).toJson());
                }
                data = data.put("messages", arrPaired)
                        .put("transcript", transcriptToJson(transcript));
                data.getClass();
                // After a successful write, the cache is refreshed from the JSON just written with
                // the file's new modification time, so the next listing need not re-read the file.
                boolean written = writeAtomically(file, data);
                if (written) {
                    this.cache.put(file.getName(),
                            new ConversationCacheEntry(file.lastModified(), parseSummary(data),
                            Objects.requireNonNull(data.optString("created_at"))));
                }
                return written;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each entry becomes an object with k and t. r is written only when the ref is not blank, and
     * parseConversation reads a missing r back as an empty string.
     */
    public static final JSONArray transcriptToJson(ArrayList transcript) throws JSONException {
        JSONArray result = new JSONArray();
        for (StoredMessage sv : (Iterable<StoredMessage>) transcript) {
            JSONObject obj = new JSONObject();
            String kind = sv.kind;
            String ref = sv.ref;
            JSONObject jsonObject = obj.put("k", kind)
                    .put("t", sv.text);
            if (!StringUtils2.isBlank(ref)) {
                jsonObject.put("r", ref);
            }
            result.put(jsonObject);
        }
        return result;
    }

    /**
     * Writes to the target's name plus .tmp in the directory, syncs it to the device, then moves
     * it over the target. When the atomic move is supported, readers see either the old file or
     * the complete new one; otherwise a plain replacing move is used. On any failure the temporary
     * file is deleted and false is returned.
     */
    public final boolean writeAtomically(File file, JSONObject data) {
        File parent = this.directory;
        Object result;
        try {
            parent.mkdirs();
            File tmp = new File(parent, file.getName() + ".tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            try {
                String str = data.toString();
                str.getClass();
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                bytes.getClass();
                fos.write(bytes);
                fos.getFD().sync();
            } catch (Throwable t) {
                // Closes the stream through closeFinally and rethrows to the outer catch, which
                // turns the error into false.
                Closeables.closeFinally(fos, t);
                throw t;
            }
            fos.close();
            try {
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException e2) {
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable exception = Failures.exceptionOrNull(result);
        if (exception != null) {
            new File(parent, file.getName() + ".tmp").delete();
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
