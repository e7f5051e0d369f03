// Stand-in for a renamed library item comparison that AppStrings implements (e.g. a list differ's areContentsTheSame).
package unnamed;

public interface ItemComparer {
    boolean sameContent(Object first, Object second);
}
