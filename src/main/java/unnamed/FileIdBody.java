package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;

/**
 * Merged connection-setup lambdas that carry a long, chosen by kind. Kind 4: the body of the
 * OpenSubtitles download POST, {"file_id":id} as JSON.
 */
public final class FileIdBody implements Callback {
    public final long id;
    public final byte kind;

    public FileIdBody(long id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 4: {
                HttpURLConnection conn = (HttpURLConnection) arg;
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(("{\"file_id\":" + this.id + "}").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // Passed on as it is, so requestJson's caller sees the IOException.
                    throw FileIdBody.<RuntimeException>rethrow(e);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("FileIdBody kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
