package mvstore

import org.h2.mvstore.DataUtils

/** Reads the numbers of a map's options; a missing entry gives the default, a stored text is hex. */
object MapOptions {
    fun readInt(options: Map<String, *>, key: String, defaultValue: Int): Int =
        when (val value = options[key]) {
            null -> defaultValue
            is Number -> value.toInt()
            else -> DataUtils.readHexLong(options, key, defaultValue.toLong()).toInt()
        }

    fun readLong(options: Map<String, *>, key: String, defaultValue: Long): Long =
        DataUtils.readHexLong(options, key, defaultValue)
}
