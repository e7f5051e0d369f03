// Stand-in for media3's VideoRendererEventListener (renamed).
package unnamed;

public interface VideoEventListener {
}
