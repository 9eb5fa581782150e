package registry

/** Written from its caller (app.dispatch3.DispatchLambda kind 24): values keyed by package name; a package without an entry takes its nearest listed parent's. */
class PackageTable(@JvmField val mapping: Map<*, *>)
