// Stand-in for Compose runtime's Applier under its short name (gh): what applies node changes.
package unnamed;

public interface gh {
}
