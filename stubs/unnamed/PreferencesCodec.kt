// Stand-in for androidx.datastore.preferences' PreferencesSerializer (renamed): the PreferenceMap protobuf file format (the first commit's own copy is AppStrings.parsePreferences/writePreferences, same format).
package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * PreferenceMap { map<string, Value> preferences = 1 }; Value is one of boolean (1), float (2),
 * integer (3), long (4), string (5), string_set (6: repeated string strings = 1), double (7), bytes (8).
 */
object PreferencesCodec : PrefsCodec {
    override val defaultValue: PreferencesMap get() = PreferencesMap(true)

    override fun read(input: InputStream): PreferencesMap {
        val prefs = PreferencesMap(false)
        val map = Reader(DataInputStream(input).readAllBytes())
        while (!map.done()) {
            val tag = map.varint().toInt()
            if (tag != (1 shl 3 or 2)) { map.skip(tag); continue }
            val entry = Reader(map.bytes())
            var name = ""
            var value: Any? = null
            while (!entry.done()) {
                val t = entry.varint().toInt()
                when (t) {
                    1 shl 3 or 2 -> name = String(entry.bytes(), Charsets.UTF_8)
                    2 shl 3 or 2 -> value = readValue(Reader(entry.bytes()))
                    else -> entry.skip(t)
                }
            }
            value ?: throw IOException("Value case is null.")
            prefs.set(PreferenceKey(name), value)
        }
        return PreferencesMap(LinkedHashMap(prefs.map), true)
    }

    private fun readValue(r: Reader): Any? {
        var value: Any? = null
        while (!r.done()) {
            val tag = r.varint().toInt()
            value = when (tag) {
                1 shl 3 -> r.varint() != 0L
                2 shl 3 or 5 -> java.lang.Float.intBitsToFloat(r.fixed(4).toInt())
                3 shl 3 -> r.varint().toInt()
                4 shl 3 -> r.varint()
                5 shl 3 or 2 -> String(r.bytes(), Charsets.UTF_8)
                6 shl 3 or 2 -> {
                    val set = LinkedHashSet<String>()
                    val s = Reader(r.bytes())
                    while (!s.done()) {
                        val t = s.varint().toInt()
                        if (t == (1 shl 3 or 2)) set.add(String(s.bytes(), Charsets.UTF_8)) else s.skip(t)
                    }
                    set
                }
                7 shl 3 or 1 -> java.lang.Double.longBitsToDouble(r.fixed(8))
                8 shl 3 or 2 -> r.bytes()
                else -> { r.skip(tag); value }
            }
        }
        return value
    }

    override fun write(prefs: PreferencesMap, output: OutputStream) {
        val out = ByteArrayOutputStream()
        for ((key, v) in prefs.map) {
            val value = ByteArrayOutputStream()
            when (v) {
                is Boolean -> { varint(value, 1L shl 3); varint(value, if (v) 1 else 0) }
                is Float -> { varint(value, 2L shl 3 or 5); fixed(value, java.lang.Float.floatToIntBits(v).toLong(), 4) }
                is Int -> { varint(value, 3L shl 3); varint(value, v.toLong()) }
                is Long -> { varint(value, 4L shl 3); varint(value, v) }
                is String -> field(value, 5, v.toByteArray(Charsets.UTF_8))
                is Set<*> -> {
                    val set = ByteArrayOutputStream()
                    for (s in v) field(set, 1, (s as String).toByteArray(Charsets.UTF_8))
                    field(value, 6, set.toByteArray())
                }
                is Double -> { varint(value, 7L shl 3 or 1); fixed(value, java.lang.Double.doubleToLongBits(v), 8) }
                is ByteArray -> field(value, 8, v)
                else -> throw IllegalStateException("PreferencesSerializer does not support type: " + v.javaClass.name)
            }
            val entry = ByteArrayOutputStream()
            field(entry, 1, key.name.toByteArray(Charsets.UTF_8))
            field(entry, 2, value.toByteArray())
            field(out, 1, entry.toByteArray())
        }
        output.write(out.toByteArray())
    }

    private fun field(out: ByteArrayOutputStream, number: Int, bytes: ByteArray) {
        varint(out, (number.toLong() shl 3) or 2)
        varint(out, bytes.size.toLong())
        out.write(bytes)
    }

    private fun varint(out: ByteArrayOutputStream, value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            out.write(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    private fun fixed(out: ByteArrayOutputStream, value: Long, size: Int) {
        for (i in 0 until size) out.write((value ushr (8 * i)).toInt() and 0xFF)
    }

    private class Reader(val buf: ByteArray) {
        var pos = 0

        fun done() = pos >= buf.size

        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                if (pos >= buf.size) throw IOException("Unable to parse preferences proto.")
                val b = buf[pos++].toInt()
                result = result or ((b and 0x7F).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
                if (shift > 63) throw IOException("Unable to parse preferences proto.")
            }
        }

        fun fixed(size: Int): Long {
            if (pos + size > buf.size) throw IOException("Unable to parse preferences proto.")
            var result = 0L
            for (i in 0 until size) result = result or ((buf[pos++].toLong() and 0xFF) shl (8 * i))
            return result
        }

        fun bytes(): ByteArray {
            val length = varint().toInt()
            if (length < 0 || pos + length > buf.size) throw IOException("Unable to parse preferences proto.")
            return buf.copyOfRange(pos, pos + length).also { pos += length }
        }

        fun skip(tag: Int) {
            when (tag and 7) {
                0 -> varint()
                1 -> fixed(8)
                2 -> bytes()
                5 -> fixed(4)
                else -> throw IOException("Unable to parse preferences proto.")
            }
        }
    }
}
