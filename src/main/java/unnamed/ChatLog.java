package unnamed;

import java.io.File;

/** The room chat log of one room id: JSON lines {"ts", "nick", "text"} in filesDir/rooms/<roomId>.jsonl. */
public final class ChatLog {
    public final String roomId;
    public final File file;

    public ChatLog(File filesDir, String roomId) {
        this.roomId = roomId;
        this.file = new File(new File(filesDir, "rooms"), roomId + ".jsonl");
    }
}
