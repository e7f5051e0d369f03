package unnamed;

/** What one chat-completions round gave: a TextResult (the reply) or a ToolInvocation (tool calls to run). */
public abstract class ChatResult {
}
