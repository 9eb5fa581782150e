package app.kclass

/**
 * The one kind of [KClassChecks] that [KClassChecks.requireKClass] accepts. Written from that
 * caller.
 */
abstract class VmsHelper : KClassChecks()
