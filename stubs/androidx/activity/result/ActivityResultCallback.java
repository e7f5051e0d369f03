// Stand-in for androidx.activity.result.ActivityResultCallback: receives what a launched contract returns.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
