// Stand-in for a renamed Compose traversable modifier node that carries an item (SwitchFunction kind 25 collects the items of the nodes it visits).
package unnamed;

public class Node implements Visitor {
    public Item item;
}
