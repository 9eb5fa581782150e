package app.trip.net

/**
 * The result of a local query or a server call: [ApiSuccess] with the data, [ApiCompleted] for a successful
 * reply without data, [ApiFailure] with a code and message.
 */
sealed class ApiResult<out T>
