/*
 * Holds an access token, a refresh token and their expiry value.
 */
package R

data class AuthModel(
    val accessToken: String,
    val refreshToken: String,
    val expired: Long
)
