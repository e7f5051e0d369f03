// Stand-in for androidx.activity.result's ActivityResultRegistry (renamed): request codes by key, each key's callback and contract, results that came before their callback (parsed, or raw in a Bundle), and the launches to run.
package unnamed;

import android.os.Bundle;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ResultRegistry {
    public final Bundle pendingResults = new Bundle();
    public final HashMap<String, CallbackEntry> callbacks = new HashMap<>();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final HashMap<String, Integer> requestCodes = new HashMap<>();
    private int nextRequestCode = 0x10000;
    /** Runs a launch: the request code, the contract and the input. */
    public final Launcher launcher;

    public ResultRegistry(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Gives key a request code unless it has one. */
    public void registerKey(String key) {
        if (!requestCodes.containsKey(key)) {
            requestCodes.put(key, nextRequestCode++);
        }
    }

    public void unregister(String key) {
        requestCodes.remove(key);
        callbacks.remove(key);
    }

    /** A result for requestCode: to the key's callback, else kept raw until one registers. */
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        for (java.util.Map.Entry<String, Integer> entry : requestCodes.entrySet()) {
            if (entry.getValue() == requestCode) {
                CallbackEntry callback = callbacks.get(entry.getKey());
                if (callback != null) {
                    callback.callback.onResult(callback.contract.handleActivityResult(data, resultCode));
                } else {
                    pendingResults.putParcelable(entry.getKey(), new ActivityResultData(resultCode, data));
                }
                return true;
            }
        }
        return false;
    }

    /** What starts an activity for a result. */
    public interface Launcher {
        void onLaunch(int requestCode, ComposeHelpers contract, Object input);
    }
}
