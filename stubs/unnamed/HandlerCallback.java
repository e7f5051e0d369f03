// Stand-in for the renamed callback a HandlerHolder keeps beside its Handler; nothing calls into it.
package unnamed;

public interface HandlerCallback {
}
