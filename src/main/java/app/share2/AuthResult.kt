package app.share2

/** The outcome of a QQ or Weibo sign-in, as LoginResultHandler reads it: whether it succeeded, the access token and the open id. */
class AuthResult(val success: Boolean, val token: String, val openId: String)
