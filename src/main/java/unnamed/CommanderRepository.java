package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CommanderRepository {
    public Job listJob;
    public Job storageJob;
    public final Context context;
    public final File appStorageRoot;
    public final Function1 fileUriMapper;
    public final Function1 hiddenFileFilter;
    public final MutableState listingFlow;
    public final ReadOnlyState listingView;
    public final PersistedListStore safStore;
    public final MutableState sizesFlow;
    public final ReadOnlyState sizesView;
    public final MutableState storageTotalFlow;
    public final ReadOnlyState storageTotalView;
    public final CoroutineScope scope;
    public final ConcurrentHashMap sizeCache;

    public CommanderRepository(Context context, File appStorageRoot) {
        Function1 fileUriMapper = new AppStorageProvider(context, (byte) 0);
        Function1 hiddenFileFilter = new UriResolver((byte) 0);

        this.context = context;
        this.appStorageRoot = appStorageRoot;
        this.fileUriMapper = fileUriMapper;
        this.hiddenFileFilter = hiddenFileFilter;
        this.listingFlow = StateFactory.create(new ListingState(StorageRoot.APP_STORAGE, null, null, null, 14));
        this.listingView = new ReadOnlyState(listingFlow);
        this.safStore = new PersistedListStore(context, (byte) 1);
        this.sizesFlow = StateFactory.create(DefaultModels.INSTANCE);
        this.sizesView = new ReadOnlyState(sizesFlow);
        this.storageTotalFlow = StateFactory.create(null);
        this.storageTotalView = new ReadOnlyState(storageTotalFlow);
        Job parentContext = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = ScopeKt.createScope(ComposeHelpers.prependContextElement(parentContext, IoDispatcher.io));
        this.sizeCache = new ConcurrentHashMap<>();
    }

    public static String guessMimeType(String name) {
        if (!StringUtils.endsWith(name, ".mp4", true) && !StringUtils.endsWith(name, ".m4v", true)) {
            if (StringUtils.endsWith(name, ".webm", true)) {
                return "video/webm";
            }

            if (StringUtils.endsWith(name, ".mkv", true)) {
                return "video/x-matroska";
            }

            if (StringUtils.endsWith(name, ".ts", true)) {
                return "video/mp2t";
            }

            if (StringUtils.endsWith(name, ".mov", true)) {
                return "video/quicktime";
            }

            if (StringUtils.endsWith(name, ".avi", true)) {
                return "video/x-msvideo";
            }

            if (StringUtils.endsWith(name, ".flv", true)) {
                return "video/x-flv";
            }

            if (StringUtils.endsWith(name, ".mp3", true)) {
                return "audio/mpeg";
            }

            if (StringUtils.endsWith(name, ".m4a", true) || StringUtils.endsWith(name, ".aac", true)) {
                return "audio/mp4";
            }

            if (StringUtils.endsWith(name, ".flac", true)) {
                return "audio/flac";
            }

            if (StringUtils.endsWith(name, ".opus", true)) {
                return "audio/opus";
            }

            if (StringUtils.endsWith(name, ".ogg", true)) {
                return "audio/ogg";
            }

            if (StringUtils.endsWith(name, ".wav", true)) {
                return "audio/x-wav";
            }

            if (StringUtils.endsWith(name, ".torrent", true)) {
                return "application/x-bittorrent";
            } else {
                return "application/octet-stream";
            }
        } else {
            return "video/mp4";
        }
    }

    public final boolean deleteRecursively(File file) {
        if ((Boolean) this.hiddenFileFilter.invoke(file)) {
            Object result;
            try {
                result = Files.deleteIfExists(file.toPath());
            } catch (Throwable e) {
                result = new Failure(e);
            }

            Boolean fallback = false;
            result = (result) instanceof Failure ? fallback : result;
            return ((Boolean) result).booleanValue();
        } else if (file.isDirectory()) {
            boolean all = true;
            File[] children = file.listFiles();
            if (children != null) {
                boolean z = true;
                for (File child : children) {
                    if (!deleteRecursively(child)) {
                        z = false;
                    }
                }
                all = z;
            }

            return all && file.delete();
        } else {
            return file.delete();
        }
    }

    public final Long getCachedSize(String path) {
        SizeEntry e = (SizeEntry) this.sizeCache.get(path);
        if (e != null) {
            long age = System.currentTimeMillis() - ((Number) e.second).longValue();
            if (age >= 60000L) {
                e = null;
            }
            if (e != null) {
                return (Long) e.first;
            }
        }
        return null;
    }

    public final boolean isInsideAppStorage(File file) {
        return Equality.areEqual(file.getAbsolutePath(), this.appStorageRoot.getAbsolutePath()) || StringUtils.startsWith(file.getAbsolutePath(), this.appStorageRoot.getAbsolutePath() + File.separator, false);
    }

    public final void listEntries(StorageRoot albumRoot, String albumEntry) {
        int i = albumRoot.ordinal();
        String openError = "cannot open";
        MutableState outputLinesFlow = listingFlow;
        switch (i) {
            case 0: {
                File file = new File(this.appStorageRoot, albumEntry);
                if (!isInsideAppStorage(file)) {
                    outputLinesFlow.update(null, new ListingState(albumRoot, "", null, "outside app storage", 4));
                    return;
                }

                Object result;
                try {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        ArrayList collection = new ArrayList<>();
                        for (File it : listFiles) {
                            if (!((Boolean) this.hiddenFileFilter.invoke(it)).booleanValue()) {
                                collection.add(it);
                            }
                        }

                        ArrayList destination = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(collection, 10));
                        for (Object element : collection) {
                            File child = (File) element;
                            String name = child.getName();
                            boolean directory = child.isDirectory();
                            long sizeBytes;
                            if (child.isDirectory()) {
                                sizeBytes = -1L;
                            } else {
                                sizeBytes = child.length();
                            }

                            long data = child.lastModified();
                            StorageMode mode = StorageMode.APP;
                            String path = child.getAbsolutePath();
                            String mimeType = CommanderRepository.guessMimeType(child.getName());
                            destination.add(new FileEntry(name, directory, sizeBytes, data, mode, path, mimeType));
                        }

                        result = destination;
                    } else {
                        result = null;
                    }

                    if (result == null) {
                        result = kotlin.collections.CollectionsKt.emptyList();
                    }
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                Throwable err = Failures.exceptionOrNull(result);
                String message;
                if (err != null) {
                    Log.w("CommanderRepository", "list failed: " + err.getMessage());

                    message = err.getMessage();
                    if (message != null) {
                        openError = StringUtils2.truncate(80, message);
                    }

                    outputLinesFlow.update(null, new ListingState(albumRoot, albumEntry, null, openError, 4));
                    return;
                }

                Iterable listed = (List) result;

                KeyFunction pool = new KeyFunction((byte) 10);
                List list = CollectionOps.sortedWith(listed, new ComparatorAdapter(pool, (byte) 1));

                outputLinesFlow.update(null, new ListingState(albumRoot, albumEntry, list, null, 8));

                ArrayList directories = new ArrayList<>();
                for (Object element : listed) {
                    if (((FileEntry) element).directory) {
                        directories.add(element);
                    }
                }

                loadSizes(directories);
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                if (albumRoot != StorageRoot.PUBLIC_DOWNLOADS || Build.VERSION.SDK_INT >= 29) {
                    int i3 = albumRoot.ordinal();
                    Uri collection = i3 != 1 ? i3 != 2 ? i3 != 3 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Audio.Media.getContentUri("external_primary") : MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Downloads.EXTERNAL_CONTENT_URI;

                    Object result;
                    try {
                        ArrayList entries = new ArrayList<>();
                        result = entries;

                        ContentResolver cr = this.context.getContentResolver();
                        String[] projection = new String[]{"_id", "_display_name", "_size", "date_modified", "mime_type"};
                        Cursor cursor = cr.query(collection, projection, null, null, "date_modified DESC");
                        if (cursor != null) {
                            try {
                                int idIndex = cursor.getColumnIndexOrThrow("_id");
                                int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                                int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                                int dateIndex = cursor.getColumnIndexOrThrow("date_modified");
                                int mimeIndex = cursor.getColumnIndexOrThrow("mime_type");

                                while (cursor.moveToNext()) {
                                    String name = cursor.getString(nameIndex);
                                    if (name == null) {
                                        name = "(unnamed)";
                                    }

                                    long sizeBytes = cursor.getLong(sizeIndex);
                                    // MediaStore reports seconds
                                    long modifiedMs = 1000L * cursor.getLong(dateIndex);
                                    StorageMode mode = StorageMode.MEDIASTORE;
                                    String uri = Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(idIndex))).toString();
                                    String mimeType = cursor.getString(mimeIndex);

                                    boolean isDirectory = false;
                                    FileEntry fileEntry = new FileEntry(name, isDirectory, sizeBytes, modifiedMs, mode, uri, mimeType != null ? mimeType : "");
                                    entries.add(fileEntry);
                                }
                            } catch (Throwable e) {
                                Closeables.closeFinally(cursor, e);
                                throw e;
                            }
                            cursor.close();
                        }
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }

                    Throwable err = Failures.exceptionOrNull(result);
                    if (err != null) {
                        Log.w("CommanderRepository", "mediastore query failed: " + err.getMessage());

                        String errorMessage = err.getMessage();
                        String errorMsgNormalized = errorMessage != null ? StringUtils2.truncate(80, errorMessage) : openError;

                        outputLinesFlow.update(null, new ListingState(albumRoot, "", null, errorMsgNormalized, 4));
                        return;
                    }

                    List entries = (ArrayList) result;

                    outputLinesFlow.update(null, new ListingState(albumRoot, "", entries, null, 8));
                    return;
                }

                outputLinesFlow.update(null, new ListingState(albumRoot, "", null, "Public Downloads needs Android 10+", 4));
                return;
            }
            case 5: {
                SafFolder root = (SafFolder) CollectionOps.firstOrNull((List) safStore.state.getValue());

                if (root == null) {
                    StorageRoot usRoot = StorageRoot.SAF;
                    outputLinesFlow.update(null, new ListingState(usRoot, "", null, "no folders chosen yet", 4));
                    return;
                }

                listSaf("", root, root.name);
                return;
            }
            default: {
                Assertions.ExceptionsKt_fail();
            }
        }
    }

    public final void listSaf(String albumEntry, SafFolder d, String listingPath) {
        String openError = "cannot open";

        MutableState outputLinesFlow = this.listingFlow;

        String folderUri = d.uri;
        ContentResolver cr = this.context.getContentResolver();

        Object result;
        try {
            Uri directoryUri;
            if (StringUtils2.isBlank(albumEntry)) {
                Uri treeUri = Uri.parse(folderUri);
                directoryUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            } else {
                directoryUri = Uri.parse(albumEntry);
            }

            String documentId = DocumentsContract.getDocumentId(directoryUri);
            Uri folderTreeUri = Uri.parse(folderUri);
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(folderTreeUri, documentId);

            ArrayList<FileEntry> entries = new ArrayList<FileEntry>();

            String[] projection = new String[]{"document_id", "_display_name", "mime_type", "_size", "last_modified"};
            Cursor cursor = cr.query(childrenUri, projection, null, null, "_display_name ASC");

            if (cursor != null) {
                try {
                    int rowId = cursor.getColumnIndexOrThrow("document_id");
                    int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                    int mimeTypeIndex = cursor.getColumnIndexOrThrow("mime_type");
                    int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                    int lastModifiedIndex = cursor.getColumnIndexOrThrow("last_modified");

                    while (cursor.moveToNext()) {
                        String docId = cursor.getString(rowId);

                        if (docId != null) {
                            String mime = cursor.getString(mimeTypeIndex);
                            String fallbackName = "";
                            if (mime == null) {
                                mime = "";
                            }

                            boolean isDirectory = mime.equals("vnd.android.document/directory");

                            Uri treeParsed = Uri.parse(folderUri);
                            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeParsed, docId);
                            String name = cursor.getString(nameIndex);

                            if (name == null) {
                                name = "(unnamed)";
                            }

                            long sizeBytes = cursor.getLong(sizeIndex);
                            long modified = cursor.getLong(lastModifiedIndex);
                            StorageMode mode = StorageMode.SAF;
                            String localDir = docUri.toString();
                            if (isDirectory) {
                                mime = "vnd.android.document/directory";
                            } else if (StringUtils2.isBlank(mime)) {
                                String displayName = cursor.getString(nameIndex);
                                if (displayName != null) {
                                    fallbackName = displayName;
                                }
                                mime = CommanderRepository.guessMimeType(fallbackName);
                            }
                            FileEntry fileEntry = new FileEntry(name, isDirectory, sizeBytes, modified, mode, localDir, mime);
                            entries.add(fileEntry);
                        }
                    }
                } catch (Throwable e2) {
                    Closeables.closeFinally(cursor, e2);
                    throw e2;
                }
                cursor.close();
            }

            KeyFunction pool = new KeyFunction((byte) 11);

            List list = CollectionOps.sortedWith(entries, new ComparatorAdapter(pool, (byte) 2));
            outputLinesFlow.update(null, new ListingState(StorageRoot.SAF, listingPath, list, null, 8));

            result = UnitValue.INSTANCE;

        } catch (Throwable e2) {

            result = new Failure(e2);
        }

        Throwable err = Failures.exceptionOrNull(result);
        if (err != null) {
            ContextRestorer.logWarning("saf list failed: ", err.getMessage(), "CommanderRepository");

            String message2 = null;
            if (err instanceof SecurityException) {
                String errMessage = "grant revoked — remove and re-add this folder";
                message2 = errMessage;
            } else {
                message2 = err.getMessage();
                if (message2 == null) {
                    message2 = openError;
                }

            }

            String truncated = StringUtils2.truncate(120, message2);
            outputLinesFlow.update(null, new ListingState(StorageRoot.SAF, "", null, truncated, 4));
        }

    }

    public final void refreshAppFiles() {
        this.sizeCache.clear();
        Iterable entries = ((ListingState) this.listingFlow.getValue()).entries;

        ArrayList directories = new ArrayList<>();
        for (Object element : entries) {
            FileEntry it = (FileEntry) element;
            if (it.directory && it.mode == StorageMode.APP) {
                directories.add(element);
            }
        }

        loadSizes(directories);
        refreshStorageTotal();
    }

    public final void refreshStorageTotal() {
        Job job = this.storageJob;
        if (job != null) {
            job.cancel(null);
        }

        Number cached = this.getCachedSize("\u0000storage-total");
        if (cached != null) {
            long total = cached.longValue();
            this.storageTotalFlow.update(null, total);
        }

        GuideRefreshTask worker = new GuideRefreshTask(this, null, (byte) 1);
        this.storageJob = CoroutinesKt.launch(this.scope, null, null, worker, 3);
    }

    public final void loadSizes(ArrayList files) {
        Job previous = this.listJob;
        if (previous != null) {
            previous.cancel(null);
        }

        MutableState sizes = this.sizesFlow;
        if (files.isEmpty()) {
            sizes.update(null, DefaultModels.INSTANCE);
            return;
        }

        ArrayList paths = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(files, 10));
        for (Object element : files) {
            paths.add(((FileEntry) element).path);
        }

        ArrayList cachedEntries = new ArrayList<>();
        for (Object element : paths) {
            String path = (String) element;
            Number size = getCachedSize(path);
            SizeEntry entry;
            if (size != null) {
                Long value = size.longValue();
                entry = new SizeEntry(path, value);
            } else {
                entry = null;
            }
            if (entry != null) {
                cachedEntries.add(entry);
            }
        }

        sizes.update(null, MapUtils.mapOfPairs(cachedEntries));

        RepositoryWorker job = new RepositoryWorker(paths, this, null, (byte) 3);
        this.listJob = CoroutinesKt.launch(this.scope, null, null, job, 3);
    }

    public final Uri resolveUri(FileEntry path) {
        StorageMode mode = path.mode;
        String location = path.path;

        switch (mode) {
            case APP: {
                File file = new File(location);
                return (Uri) this.fileUriMapper.invoke(file);
            }

            default: {
                return Uri.parse(location);
            }
        }
    }
}
