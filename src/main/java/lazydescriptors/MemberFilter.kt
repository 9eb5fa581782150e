package lazydescriptors

/** Written from its caller (app.dispatch3.DispatchLambda, member filter branch): the [predicate] a member must pass to be kept. */
class MemberFilter(@JvmField val predicate: Function1<*, Boolean>)
