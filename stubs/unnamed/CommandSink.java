// Stand-in for the renamed receiver of input-method edit commands (SwitchFunction kind 28 sends each one).
package unnamed;

public interface CommandSink {
    void send(TextEditCommand command);
}
