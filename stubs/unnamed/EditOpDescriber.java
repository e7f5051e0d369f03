// Stand-in for Compose's EditProcessor error-log lambda (renamed): kind 13 lists one command, marking the one that failed.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EditOpDescriber implements Function1 {
    public final EditOp failed;
    public final VariantHolder processor;
    public final int kind;

    public EditOpDescriber(EditOp failed, VariantHolder processor, int kind) {
        this.failed = failed;
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object command) {
        return (command == failed ? " > " : "   ") + command;
    }
}
