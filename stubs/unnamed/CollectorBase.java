// Stand-in for the collector base interface that StreamCollector extends (a renamed library interface, not identified; no caller calls a member).
package unnamed;

public interface CollectorBase {
}
