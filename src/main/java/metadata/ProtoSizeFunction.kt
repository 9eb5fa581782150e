package metadata

internal object ProtoSizeFunction : Function1<z7.P_2, Int> {
	/**
	 * Lets the size of d be passed as a (P_2) -> Int.
	 */
	override fun invoke(it: z7.P_2): Int {
		return it.d.size
	}
}
