// Stand-in for Compose ui.unit's Constraints() default (renamed holder): any width, any height.
package unnamed;

public final class ConstraintDefaults {
    public static final long DEFAULT = ConstraintsFactory.create(0, 0, 0, 0, 15);
}
