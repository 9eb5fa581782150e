package app.location2

/** The id generator's state (last worker id and sequence) is the generator itself. */
typealias IdState = com.seldevex.datasource.IdGenerator
