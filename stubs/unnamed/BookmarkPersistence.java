// Stand-in for a renamed Compose internal (a handle ResumableTask label 2 releases); release() marks it released.
package unnamed;

public class BookmarkPersistence {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
