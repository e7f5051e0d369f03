// Stand-in for androidx.fragment's FragmentManager pending-operations run (renamed).
package unnamed;

public abstract class FragmentCommitter {
    public abstract void executePendingTransactions();

    public static void executePending(FragmentCommitter committer) {
        committer.executePendingTransactions();
    }
}
