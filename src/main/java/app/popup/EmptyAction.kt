package app.popup

/**
 * 空操作 Lambda
 * 占位回调，不执行任何操作
 */
object EmptyAction : Function0<Unit> {
    /**
     * A stateless singleton, so one shared instance can fill any Function0 slot as a no-op.
     */
    override fun invoke() {
    }
}
