package app.core

/**
 * Makes new keys of a key manager's type (Tink's KeyTypeManager.KeyFactory, which Tink 1.15 no
 * longer serves). Only its type is used, as KeyManagerBase.getKeyFactory's result.
 */
abstract class KeyFactory
