package app.mood.flow

import java.io.Serializable

/**
 * 4个对象的元组
 */
data class Four(
    val first: Any?,
    val second: Any?,
    val third: Number,
    val four: Long
) : Serializable
