// Stand-in for RecyclerView's ViewHolder (renamed): the item view.
package unnamed;

public class ItemHolder {
    public final android.view.View view;

    public ItemHolder(android.view.View view) {
        this.view = view;
    }
}
