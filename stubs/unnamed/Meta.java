// Stand-in for the renamed metadata a SuccessOutcome carries; callers pass it on.
package unnamed;

public class Meta {
}
