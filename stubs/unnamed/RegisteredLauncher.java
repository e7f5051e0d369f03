// Stand-in for androidx.activity.result's registered ActivityResultLauncher (renamed, merged by kind): launches through its registry under its key; unregister drops the key.
package unnamed;

public final class RegisteredLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final ComposeHelpers contract;
    private final byte kind;

    public RegisteredLauncher(ResultRegistry registry, String key, ComposeHelpers contract, byte kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    public void launch(Object input) {
        Integer requestCode = registry.requestCodes.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input);
        }
        registry.launcher.onLaunch(requestCode, contract, input);
    }

    public void unregister() {
        registry.unregister(key);
    }
}
