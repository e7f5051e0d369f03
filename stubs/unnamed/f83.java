// Stand-in for the lifecycle a Coil request is bound to (renamed, short name).
package unnamed;

public interface f83 {
}
