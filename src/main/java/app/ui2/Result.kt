package app.ui2

/**
 * Outcome of a load handed to the screens: [SuccessResult] carries the loaded item, [Failure] a
 * code and a message.
 */
abstract class Result<out T>
