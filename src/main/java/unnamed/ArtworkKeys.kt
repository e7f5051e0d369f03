package unnamed

/** An API key setting as used: [value] trimmed, or [fallback] trimmed when [value] is blank ("" = source disabled). */
fun normalize(value: String, fallback: String): String = value.trim().ifEmpty { fallback.trim() }
