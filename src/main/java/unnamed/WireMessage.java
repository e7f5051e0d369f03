/*
 * Holds one chat message for the wire: a role, text content, tool calls kept as JSON array text,
 * and the id of the tool call it answers. toJson always writes the role. It adds content only when
 * non-empty, tool_calls only when present (parsed into a JSONArray) and tool_call_id only when
 * present. The five-argument constructor applies defaults chosen by a bit mask; equality, hash and
 * text use all four fields.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WireMessage {
    public final String role;
    public final String content;
    public final String toolCalls;
    public final String toolCallId;

    public WireMessage(String role, String content, String toolCalls, String toolCallId) {
        this.content = content;
        this.role = role;
        this.toolCalls = toolCalls;
        this.toolCallId = toolCallId;
    }

    public WireMessage(String role, String content, String toolCalls, String toolCallId, int n) {
        // Bit 2 replaces content with an empty string, bit 4 clears toolCalls and bit 8 clears
        // toolCallId. For example, n = 6 gives empty content and null toolCalls but keeps the
        // given toolCallId.
        this(role, (n & 2) != 0 ? "" : content,
                (n & 4) != 0 ? null : toolCalls,
                (n & 8) != 0 ? null : toolCallId);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("role", this.role);
        CharSequence charSequence = this.content;

        // content must be non-null because length() is called on it. An empty string leaves the
        // key out, so a message carrying only tool calls sends no content.
        if (charSequence.length() > 0) jSONObject.put("content", charSequence);
        // toolCalls must be valid JSON array text; otherwise JSONArray throws JSONException out of
        // toJson.
        if (this.toolCalls != null) jSONObject.put("tool_calls", new JSONArray(this.toolCalls));

        if (this.toolCallId != null) jSONObject.put("tool_call_id", this.toolCallId);
        return jSONObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof WireMessage)) return false;
        WireMessage chatMessage2 = (WireMessage) obj;
        if (!Intrinsics.areEqual(this.role, chatMessage2.role)) return false;
        if (!Intrinsics.areEqual(this.content, chatMessage2.content)) return false;
        if (!Intrinsics.areEqual(this.toolCalls, chatMessage2.toolCalls)) return false;
        return Intrinsics.areEqual(this.toolCallId, chatMessage2.toolCallId);
    }

    @Override
    public final int hashCode() {
        // Built field by field with multiplier 31. role must be non-null, while a null toolCalls
        // or toolCallId counts as 0.
        int hash = this.role.hashCode() * 31;
        String toolCalls = this.toolCalls;
        int withContent = HashHelper.combineHash(hash, 31, this.content);
        int toolCallsHash = 0;
        if (toolCalls != null) {
            toolCallsHash = toolCalls.hashCode();
        }
        String toolCallId = this.toolCallId;
        int partial = (withContent + toolCallsHash) * 31;
        return partial + (toolCallId != null ? toolCallId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The toolCalls field is labelled toolCallsJson; a null optional field prints as null.
        return HashHelper.startBuilder("Message(role=", this.role, ", content=",
                this.content, ", toolCallsJson=").append(this.toolCalls).append(", toolCallId=")
                .append(this.toolCallId).append(")").toString();
    }
}
