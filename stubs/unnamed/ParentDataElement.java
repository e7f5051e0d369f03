// Stand-in for Compose ui.layout's ParentDataModifier: data a child hands to its parent's measure policy (layoutId, weight, alignment).
package unnamed;

public interface ParentDataElement extends UiModifier {
    Object modifyParentData(Density density, Object parentData);
}
