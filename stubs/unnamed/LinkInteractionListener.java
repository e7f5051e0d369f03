// Stand-in for Compose's LinkInteractionListener: called with the link annotation that was tapped.
package unnamed;

public interface LinkInteractionListener {
    void onClick(Object link);
}
