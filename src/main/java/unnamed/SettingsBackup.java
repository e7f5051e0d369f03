/*
 * Moves app settings in and out of passphrase-protected backup files. exportSettings gathers a
 * preference snapshot, a fixed list of data files and notes under memory into one JSON document;
 * encrypt wraps those bytes in a JSON envelope with a PBKDF2 salt and iteration count plus a token
 * of version byte, timestamp, IV, AES-CBC ciphertext and HMAC-SHA256 tag. decrypt checks envelope
 * and tag before decrypting, and importSettings applies the result to preferences and the data
 * directory, also accepting a desktop layout that carries only AI provider settings.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SettingsBackup {
    /**
     * Provider ids a desktop import may set; any other value leaves every llm preference
     * unchanged.
     */
    public static final Set LLM_PROVIDERS = Sets.setOf(new String[]{"venice", "deepseek", "openrouter", "custom"});
    /**
     * Data file names accepted on import; exportSettings spells out the same five names in its own
     * list, so both must be kept in step.
     */
    public static final Set SYNC_FILES = Sets.setOf(new String[]{"browser_bookmarks.json", "browser_history.json", "rss_feeds.json", "player_positions.json", "chat_history.json"});
    /**
     * Accepts memory/NAME.md or memory/daily/NAME.md with NAME made of letters, digits, underscore
     * or hyphen: memory/daily/a_1.md fits, memory/a.b.md does not.
     */
    public static final RegexPattern MEMORY_FILE_PATTERN = new RegexPattern("memory/(?:[A-Za-z0-9_-]+|daily/[A-Za-z0-9_-]+)\\.md");

    /**
     * Applies a decrypted backup and returns a summary line; input that is not a JSON object
     * raises SettingsException before any preference or file is touched.
     */
    public static String importSettings(byte[] plaintext, File dataDir, PrefsEditor prefs) throws IOException, SettingsException {

        // Each parse yields the parsed value or a Failure wrapping the exception, and a non-null
        // Failures.exceptionOf result is treated as failure.
        Object jsonResult;
        try {
            jsonResult = new JSONObject(new String(plaintext, TextEncoding.DEFAULT));
        } catch (Throwable e) {
            jsonResult = new Failure(e);
        }

        if (Failures.exceptionOf(jsonResult) != null) {
            throw new SettingsException("decrypted content is not valid settings");
        }

        JSONObject jsonObj = (JSONObject) jsonResult;
        StringBuilder summary = new StringBuilder();

        Object formatResult;
        try {
            // Only an exact format match with the Android export marker selects the full restore;
            // a missing field reads as an empty string and falls to the desktop branch.
            formatResult = Equality.areEqual(new JSONObject(new String(plaintext, TextEncoding.DEFAULT)).optString("format"), "garsatro-android");
        } catch (Throwable e) {
            formatResult = new Failure(e);
        }

        boolean isAndroidExport = (Boolean) (formatResult instanceof Failure ? Boolean.FALSE : formatResult);
        int restoredFiles = 0;
        if (isAndroidExport) {
            JSONObject prefsJson = jsonObj.optJSONObject("prefs");
            if (prefsJson == null) {
                prefsJson = new JSONObject();
            }

            // Written on every Android restore: a backup without these keys stores an empty string
            // over the current value.
            String value = prefsJson.optString("custom_api_key", "");
            prefs.put("custom_api_key", value);
            value = prefsJson.optString("opensubtitles_api_key", "");
            prefs.put("opensubtitles_api_key", value);
            value = prefsJson.optString("language", "");
            prefs.put("language", value);
            // Stored as the strings true or false, defaulting to true, false and true when absent.
            prefs.put("wifi_only", String.valueOf(prefsJson.optBoolean("wifi_only", true)));
            prefs.put("charging_only", String.valueOf(prefsJson.optBoolean("charging_only", false)));
            prefs.put("sequential_default", String.valueOf(prefsJson.optBoolean("sequential_default", true)));
            // The llm keys are written only when present, so a backup lacking them keeps the
            // current values.
            if (prefsJson.has("llm_provider")) {
                value = prefsJson.optString("llm_provider", "");
                prefs.put("llm_provider", value);
            }

            if (prefsJson.has("llm_base_url")) {
                value = prefsJson.optString("llm_base_url", "");
                prefs.put("llm_base_url", value);
            }

            if (prefsJson.has("llm_model")) {
                value = prefsJson.optString("llm_model", "");
                prefs.put("llm_model", value);
            }

            if (prefsJson.has("llm_effort")) {
                value = prefsJson.optString("llm_effort", "");
                prefs.put("llm_effort", value);
            }

            if (prefsJson.has("llm_custom_sends_effort")) {
                prefs.put("llm_custom_sends_effort", String.valueOf(prefsJson.optBoolean("llm_custom_sends_effort", false)));
            }

            JSONObject filesJson = jsonObj.optJSONObject("files");
            if (filesJson == null) {
                filesJson = new JSONObject();
            }

            Iterator<String> names = filesJson.keys();
            while (names.hasNext()) {
                String name = names.next();
                // only known data files and memory notes may be restored
                if (!SettingsBackup.SYNC_FILES.contains(name) && !SettingsBackup.MEMORY_FILE_PATTERN.matches(name)) {
                    continue;
                }

                // A memory note needs its memory or memory/daily folder created first; the mkdirs
                // result is not checked, so a missing folder surfaces as an IOException from
                // FileOutputStream.
                File target = new File(dataDir, name);
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                String content = filesJson.optString(name);
                Charset charset = TextEncoding.DEFAULT;
                // Existing files are overwritten. On a write error the stream goes to
                // Closeables.closeFinally and the error is rethrown, ending the loop: files
                // already written stay restored and no summary is returned.
                FileOutputStream out = new FileOutputStream(target);
                try {
                    FileAccess.writeText(out, content, charset);
                } catch (Throwable e) {
                    Closeables.closeFinally(out, e);
                    throw e;
                }
                out.close();
                restoredFiles++;
            }

            // The count includes memory notes, so two data files and one note give restored 3 data
            // files + preferences.
            summary.append("restored " + restoredFiles + " data files + preferences");
        } else {
            // Desktop layout: only the llm object is read, and nothing is stored unless provider
            // is in LLM_PROVIDERS; the summary text is the same either way.
            JSONObject llm = jsonObj.optJSONObject("llm");
            if (llm != null) {
                String provider = llm.optString("provider", "");
                if (SettingsBackup.LLM_PROVIDERS.contains(provider)) {
                    prefs.put("llm_provider", provider);
                    String value = llm.optString("base_url", "");

                    prefs.put("llm_base_url", value);
                    value = llm.optString("model", "");
                    prefs.put("llm_model", value);
                    value = llm.optString("reasoning_effort", "");
                    // An empty or blank reasoning_effort is stored as low.
                    if (StringUtils2.isBlank(value)) {
                        value = "low";
                    }

                    prefs.put("llm_effort", value);
                    // Desktop names differ: custom_reasoning_effort feeds llm_custom_sends_effort
                    // and api_key feeds custom_api_key.
                    prefs.put("llm_custom_sends_effort", String.valueOf(llm.optBoolean("custom_reasoning_effort", false)));
                    value = llm.optString("api_key", "");
                    prefs.put("custom_api_key", value);
                }
            }

            summary.append("imported desktop settings (AI provider and key)");
        }
        return summary.toString();
    }

    /**
     * Returns the unencrypted document in TextEncoding.DEFAULT; encrypt turns it into the envelope
     * decrypt reads.
     */
    public static byte[] exportSettings(SettingsSnapshot snap, File dataDir) throws IOException, JSONException {
        JSONObject exportFiles = new JSONObject();

        for (Object entry : PlayerComposables.listOf(new String[]{"browser_bookmarks.json", "browser_history.json", "rss_feeds.json", "player_positions.json", "chat_history.json"})) {
            String name = (String) entry;
            File file = new File(dataDir, name);
            // Only regular files under 4 MiB (4,194,304 bytes) are included; a missing or larger
            // one is left out, and import then leaves the device copy as it is.
            if (file.isFile() && file.length() < 4L * 1024L * 1024L) {
                exportFiles.put(name, FileAccess.readText(file, TextEncoding.DEFAULT));
            }
        }

        File memoryDir = new File(dataDir, "memory");
        if (!memoryDir.isDirectory()) {
            memoryDir = null;
        }

        // Each walked file gets the key memory/ plus its path relative to dataDir/memory.
        if (memoryDir != null) {
            kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walkTopDown(memoryDir);
            WalkOptions options = new WalkOptions((byte) 2);
            FileIterator files = new FileIterator(new FileTreeFilter(walk, true, options));

            while (files.hasNext()) {
                File src = (File) files.next();
                File baseDir = new File(dataDir, "memory");

                // path of src relative to baseDir; stays null when it cannot be expressed
                PathComponents srcParts = FileAccess.normalize(FilePaths.toComponents(src));
                List srcSegments = srcParts.segments;
                PathComponents baseParts = FileAccess.normalize(FilePaths.toComponents(baseDir));
                List baseSegments = baseParts.segments;
                String relPath = null;
                relative:
                if (srcParts.root.equals(baseParts.root)) {
                    // common counts leading segments shared by src and base. Example: base
                    // d/memory and src d/memory/daily/x.md share 2, so no .. is added and the rest
                    // gives daily/x.md.
                    int baseCount = baseSegments.size();
                    int srcCount = srcSegments.size();
                    int shared = Math.min(srcCount, baseCount);
                    int common = 0;
                    while (common < shared && Equality.areEqual(srcSegments.get(common), baseSegments.get(common))) {
                        common++;
                    }

                    StringBuilder rel = new StringBuilder();
                    // Each base segment past the shared prefix adds one ..; a base segment that is
                    // itself .. cannot be climbed back over, so relPath stays null.
                    for (int i = baseCount - 1; i >= common; i--) {
                        if (Equality.areEqual(((File) baseSegments.get(i)).getName(), "..")) {
                            break relative;
                        }
                        rel.append("..");
                        if (i != common) {
                            rel.append(File.separatorChar);
                        }
                    }

                    if (common < srcCount) {
                        if (common < baseCount) {
                            rel.append(File.separatorChar);
                        }
                        List rest = ListOps.drop(srcSegments, common);
                        ListOps.joinTo(rest, rel, File.separator, null, 124);
                    }
                    relPath = rel.toString();
                }

                // A file on a different root than the base is reported through
                // ThrowHelper.failConcat.
                if (relPath == null) {
                    ThrowHelper.failConcat("this and base files have different roots: ", src, " and ", baseDir, '.');
                    return null;
                }

                // Separators become '/', giving keys like memory/daily/x.md on any platform, the
                // form MEMORY_FILE_PATTERN checks on import.
                relPath = new File(relPath).getPath().replace(File.separatorChar, '/');
                // Notes must be under 512 KiB (524,288 bytes); larger ones are skipped silently.
                if (src.length() < 512L * 1024L) {
                    exportFiles.put("memory/" + relPath, FileAccess.readText(src, TextEncoding.DEFAULT));
                }
            }
        }

        // Carries format, version 1, the eleven snapshot values and the files object, under the
        // key names importSettings reads back.
        String plaintext = (new JSONObject()).put("format", "garsatro-android").put("version", 1).put("prefs", (new JSONObject()).put("wifi_only", snap.wifiOnly).put("charging_only", snap.chargingOnly).put("sequential_default", snap.sequentialDefault).put("custom_api_key", snap.customApiKey).put("opensubtitles_api_key", snap.openSubtitlesApiKey).put("language", snap.language).put("llm_provider", snap.llmProvider).put("llm_base_url", snap.llmBaseUrl).put("llm_model", snap.llmModel).put("llm_effort", snap.llmEffort).put("llm_custom_sends_effort", snap.llmCustomSendsEffort)).put("files", exportFiles).toString();
        return plaintext.getBytes(TextEncoding.DEFAULT);
    }

    /**
     * Returns the plaintext of an envelope from encrypt; unreadable JSON, wrong magic, bad base64,
     * a short or wrong-version token, a tag mismatch and cipher errors all become
     * SettingsException.
     */
    public static byte[] decrypt(String passphrase, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, SettingsException {
        Object envelopeResult;
        try {
            envelopeResult = new JSONObject(new String(data, TextEncoding.DEFAULT));
        } catch (Throwable e) {
            envelopeResult = new Failure(e);
        }

        if (Failures.exceptionOf(envelopeResult) != null) {
            throw new SettingsException("not a GarsaTro settings file");
        }

        JSONObject envelope = (JSONObject) envelopeResult;
        if (!Equality.areEqual(envelope.optString("magic"), "garsatro-settings")) {
            throw new SettingsException("not a GarsaTro settings file");
        }

        // A missing count reads as -1 and is rejected; the 100,000 to 2,000,000 window bounds the
        // key-derivation work a file can demand, and encrypt's 390,000 lies inside it.
        int iterations = envelope.optInt("iterations", -1);
        if (iterations < 100000 || iterations > 2000000) {
            throw new SettingsException("corrupted settings file (unreasonable KDF iterations)");
        }

        Object saltResult;
        try {
            // Flags are android.util.Base64 bits (NO_PADDING 1, NO_WRAP 2, URL_SAFE 8): the salt
            // uses the standard alphabet and the token the URL-safe one, as encrypt wrote them.
            saltResult = Base64.decode(envelope.optString("salt"), 2);
        } catch (Throwable e) {
            saltResult = new Failure(e);
        }

        if (Failures.exceptionOf(saltResult) != null) {
            throw new SettingsException("corrupted settings file");
        }
        byte[] salt = (byte[]) saltResult;

        String tokenText = envelope.optString("token");
        Object tokenResult;
        try {
            tokenResult = Base64.decode(tokenText, 11);
        } catch (Throwable e) {
            tokenResult = new Failure(e);
        }

        if (Failures.exceptionOf(tokenResult) != null) {
            throw new SettingsException("corrupted settings file");
        }
        byte[] token = (byte[]) tokenResult;

        // token: version byte, 8-byte timestamp, 16-byte IV, ciphertext, 32-byte HMAC
        if (token.length < 73) {
            // 73 is 1 + 8 + 16 + 32 plus one 16-byte AES block, the least PKCS5 padding produces.
            throw new SettingsException("corrupted settings file");
        }
        // -128 is the signed form of the byte 128 encrypt writes first.
        if (token[0] != -128) {
            throw new SettingsException("corrupted settings file");
        }

        // The tag is the last 32 bytes and covers everything before it, version and timestamp
        // included; the timestamp is not checked against the clock.
        int tagStart = token.length - 32;
        byte[] authed = ByteArrays.copyOfRange(token, 0, tagStart);
        byte[] tag = ByteArrays.copyOfRange(token, tagStart, token.length);
        SizeEntry keys = deriveKeys(passphrase, salt, iterations);
        SecretKeySpec macKey = (SecretKeySpec) keys.first;
        SecretKeySpec aesKey = (SecretKeySpec) keys.second;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(macKey);
        byte[] expected = mac.doFinal(authed);
        // The tag is compared with MessageDigest.isEqual before any decryption, so a wrong
        // passphrase fails here rather than in the cipher.
        if (!MessageDigest.isEqual(expected, tag)) {
            throw new SettingsException("wrong passphrase or corrupted file");
        }

        // The IV follows the version byte and 8-byte timestamp at offset 9; ciphertext runs from
        // 25 up to the tag.
        byte[] iv = ByteArrays.copyOfRange(token, 9, 25);
        byte[] ciphertext = ByteArrays.copyOfRange(token, 25, tagStart);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; padding and other cipher errors share the
            // tag-mismatch message.
            cipher.init(2, aesKey, new IvParameterSpec(iv));
            return cipher.doFinal(ciphertext);
        } catch (Exception e) {
            throw new SettingsException("wrong passphrase or corrupted file");
        }
    }

    /**
     * Derives 256 bits with PBKDF2-HMAC-SHA256 and splits them: bytes 0 to 15 key the HMAC, bytes
     * 16 to 31 the AES-128 cipher; encrypt and decrypt both read first as MAC key and second as
     * AES key.
     */
    public static SizeEntry deriveKeys(String passphrase, byte[] salt, int iterations) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, iterations, 256);
        byte[] keys = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        SecretKeySpec mac = new SecretKeySpec(keys, 0, 16, "HmacSHA256");
        SecretKeySpec aes = new SecretKeySpec(keys, 16, 16, "AES");
        return new SizeEntry(mac, aes);
    }

    public static byte[] encrypt(String passphrase, byte[] plaintext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, SettingsException {
        // An empty passphrase is refused; a fresh random salt and IV per call make two exports of
        // the same data differ.
        if (passphrase.length() == 0) {
            throw new SettingsException("a passphrase is required");
        } else {
            byte[] salt = new byte[16];
            (new SecureRandom()).nextBytes(salt);
            SizeEntry keys = deriveKeys(passphrase, salt, 390000);
            SecretKeySpec macKey = (SecretKeySpec) keys.first;
            SecretKeySpec aesKey = (SecretKeySpec) keys.second;
            byte[] iv = new byte[16];
            (new SecureRandom()).nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, aesKey, new IvParameterSpec(iv));
            byte[] ciphertext = cipher.doFinal(plaintext);
            long now = System.currentTimeMillis() / 1000L;
            ByteArrayOutputStream tokenOut = new ByteArrayOutputStream();
            tokenOut.write(128);

            // timestamp in seconds, big-endian
            for (int i = 0; i < 8; i++) {
                // 7 - i << 3 parses as (7 - i) << 3, so i = 0 writes bits 56 to 63 and i = 7 the
                // lowest byte.
                tokenOut.write((int) ((long) ((int) (now >>> (7 - i << 3))) & 255L & 65535L));
            }

            tokenOut.write(iv);
            tokenOut.write(ciphertext);
            // Version, timestamp, IV and ciphertext: exactly the range decrypt recomputes the tag
            // over.
            byte[] authed = tokenOut.toByteArray();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(macKey);
            byte[] tag = mac.doFinal(authed);
            // The tag goes last, where decrypt looks for it; the envelope also records the salt
            // and iteration count decrypt needs and is written as JSON indented by two spaces.
            String token64 = Base64.encodeToString(ByteArrays.concat(authed, tag), 10);
            String envelope = (new JSONObject()).put("magic", "garsatro-settings").put("version", 1).put("kdf", "pbkdf2-sha256").put("iterations", 390000).put("salt", Base64.encodeToString(salt, 2)).put("token", token64).toString(2);
            return envelope.getBytes(TextEncoding.DEFAULT);
        }
    }
}
