// Stand-in for the remembered label-layout holder of Compose material3's TextField decoration (renamed); the stand-in's layout keeps nothing in it.
package unnamed;

public final class LabelLayoutState {
}
