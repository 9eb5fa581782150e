package app.result

/**
 * A state of an image-compression run, as its live data reports it: started ([ResetEvent]),
 * done with the files ([Success]), failed ([Error]) or finished ([ClearEvent]).
 */
abstract class ResultState

/** The name the compression results give their common base. */
typealias Event = ResultState
