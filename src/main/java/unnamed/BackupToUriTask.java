/*
 * Runs one settings backup step: when backupEnabled holds true and uri is set, it encrypts an
 * export of the repository's current settings and writes it to uri. When it holds false and
 * importUri is set, it reads, decrypts and imports settings from importUri. Any other combination
 * does nothing. Both paths use the same password and the app files directory, and both report
 * through the status holder; only a finished import also sets done to true. SettingsException
 * messages are shown as they are, while other exceptions get a generic failure prefix.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Set;

public final class BackupToUriTask implements Runnable {
    public final Uri uri;
    public final TorrentRepository repository;
    public final Context context;
    public final String password;
    public final Uri importUri;
    public final StateHolder backupEnabled;
    public final StateHolder status;
    public final StateHolder done;

    public BackupToUriTask(Uri uri, TorrentRepository torrentRepository, Context context, String password, Uri importUri, StateHolder backupEnabled, StateHolder status, StateHolder done) {
        this.uri = uri;
        this.repository = torrentRepository;
        this.context = context;
        this.password = password;
        this.importUri = importUri;
        this.backupEnabled = backupEnabled;
        this.status = status;
        this.done = done;
    }

    @Override 
    public final void run() {
        StateHolder value = this.backupEnabled;
        StateHolder status = this.status;
        try {
            if (((Boolean) value.getValue()).booleanValue()) {
                Uri uri = this.uri;
                if (uri != null) {
                    Set set = SettingsBackup.LLM_PROVIDERS;
                    // The snapshot is the settings flow's current state value, so settings changed
                    // after this point are not in the backup.
                    SettingsSnapshot settings = (SettingsSnapshot) this.repository.settingsFlow.state.getValue();
                    File filesDir = this.context.getFilesDir();
                    // getClass() acts as a null check: a null files directory throws
                    // NullPointerException here, which the generic catch reports.
                    filesDir.getClass();
                    byte[] encrypt = SettingsBackup.encrypt(this.password, SettingsBackup.exportSettings(settings, filesDir));
                    // Mode "wt" opens for writing and truncates, so a shorter backup leaves no old
                    // bytes at the end of an existing file.
                    OutputStream openOutputStream = this.context.getContentResolver().openOutputStream(uri, "wt");
                    if (openOutputStream != null) {
                        try {
                            openOutputStream.write(encrypt);
                        } catch (Throwable t) {
                            // On a write failure the stream and the failure go to
                            // Closeables.closeFinally before the original throwable is rethrown;
                            // the close below handles the success path.
                            Closeables.closeFinally(openOutputStream, t);
                            throw t;
                        }
                        openOutputStream.close();
                    }
                    // Size is shown in whole kilobytes rounded down, but never below 1: 500 bytes
                    // shows 1, and 3000 bytes shows 2 (3000 / 1024).
                    int kilobytes = encrypt.length / 1024;
                    status.setValue(String.format(ProviderNames.activeConfig().backupSizeFormat(), Arrays.copyOf(new Object[]{Integer.valueOf(Math.max(1, kilobytes))}, 1)));
                    return;
                }
            }
            // The flag is read again instead of using an else, so an enabled backup with no uri
            // skips the import as well.
            if (!((Boolean) value.getValue()).booleanValue()) {
                Uri uri2 = this.importUri;
                if (uri2 != null) {
                    InputStream openInputStream = this.context.getContentResolver().openInputStream(uri2);
                    if (openInputStream == null) {
                        throw new SettingsException("could not read the file");
                    }
                    byte[] byteArray;
                    try {
                        // Initial capacity is 8192 bytes or available() if that is larger; it is
                        // only a starting size, and the buffer grows as the copy needs.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, openInputStream.available()));
                        StateFactory.copy(openInputStream, byteArrayOutputStream);
                        byteArray = byteArrayOutputStream.toByteArray();
                        byteArray.getClass();
                    } catch (Throwable t) {
                        Closeables.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    // Decryption starts only after the whole file is in memory and the input
                    // stream is closed.
                    byte[] decrypt = SettingsBackup.decrypt(this.password, byteArray);
                    File filesDir2 = this.context.getFilesDir();
                    filesDir2.getClass();
                    // The status shows whatever importSettings returns, and done is set only if
                    // the import returns without throwing.
                    status.setValue(SettingsBackup.importSettings(decrypt, filesDir2, new PrefsEditor(this.repository, (byte) 4)));
                    this.done.setValue(Boolean.TRUE);
                }
            }
        } catch (SettingsException e) {
            String message = e.getMessage();
            if (message == null) {
                // A SettingsException without a message falls back to the generic text.
                message = "backup failed";
            }
            status.setValue(message);
        } catch (Exception e2) {
            // Other exceptions get the generic prefix plus their message, which prints as "null"
            // when the exception has none.
            status.setValue("backup failed: " + e2.getMessage());
        }
    }
}
