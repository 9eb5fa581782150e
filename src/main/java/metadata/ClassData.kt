package metadata

/**
 * As a data class, equality and hashing compare all four fields.
 */
public data class ClassData(
	val nameResolver: B7.f,
	val classProto: z7.i,
	val metadataVersion: B7.a_2,
	val sourceElement: g7.T_2
)
