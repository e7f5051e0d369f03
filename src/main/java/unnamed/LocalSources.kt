/*
 * Two recursive walkers append Channel entries to a list the caller supplies. walkDir reads a
 * java.io.File tree, and walkTree queries a Storage Access Framework tree through child-document
 * URIs. Both use isMedia to test names and subGroup to build the slash-joined group, and both
 * return at once when depth exceeds MAX_DEPTH.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.util.Locale

/**
 * Lists the playable files of a folder as channels: the app's download folder, or a folder tree
 * picked through the Storage Access Framework. A file's group is its folder path below the root.
 */
object LocalSources {
    /** Folders deeper than this below the root are not entered. */
    private const val MAX_DEPTH = 8

    private fun isMedia(name: String): Boolean {
        val dot = name.lastIndexOf('.')
        // A dot at index 0 or no dot at all means no extension, so ".mp4" or "README" is rejected;
        // "Clip.MKV" is checked as ".mkv".
        if (dot <= 0) return false
        val ext = name.substring(dot).lowercase(Locale.ROOT)
        return ext in MediaPatterns.videoExtensions || ext == ".ts"
    }

    /**
     * "" and "Movies" give "Movies"; "Movies" and "2020" give "Movies/2020".
     */
    private fun subGroup(group: String, name: String) = if (group.isEmpty()) name else "$group/$name"

    @JvmStatic
    fun walkDir(out: ArrayList<Channel>, dir: File, group: String, depth: Int) {
        if (depth > MAX_DEPTH) return
        // listFiles gives null for an unreadable folder or a non-folder, and then nothing is
        // added.
        val files = dir.listFiles() ?: return
        // Sorting by lowercased name gives a case-insensitive order, and each subfolder's files
        // are appended where the folder sorts.
        for (f in files.sortedBy { it.name.lowercase(Locale.ROOT) }) {
            if (f.isDirectory) {
                walkDir(out, f, subGroup(group, f.name), depth + 1)
            } else if (isMedia(f.name)) {
                out.add(Channel(title = f.nameWithoutExtension, url = Uri.fromFile(f).toString(), group = group))
            }
        }
    }

    @JvmStatic
    fun walkTree(out: ArrayList<Channel>, treeUri: Uri, resolver: ContentResolver, parentUri: Uri, group: String, depth: Int) {
        if (depth > MAX_DEPTH) return
        // Children are listed through the parent's document id, so each recursive call passes the
        // folder's own document URI as parentUri.
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(parentUri))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        // A null cursor adds nothing; use closes the cursor even if a row throws.
        resolver.query(children, columns, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indices follow the columns array, and rows without an id are skipped.
                val id = cursor.getString(0) ?: continue
                val name = cursor.getString(1) ?: ""
                val mime = cursor.getString(2) ?: ""
                val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, id)
                if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                    walkTree(out, treeUri, resolver, uri, subGroup(group, name), depth + 1)
                } else if (mime.startsWith("video/") || isMedia(name)) {
                    // A name without a dot keeps its whole name as the title.
                    out.add(Channel(title = name.substringBeforeLast('.'), url = uri.toString(), group = group))
                }
            }
        }
    }
}
