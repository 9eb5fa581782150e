package app.filter

/**
 * A Kalman filter that smooths a track of positions (latitude, longitude) and estimates its velocity.
 *
 * The state has four dimensions: latitude and longitude (times 1000) and their velocities (degrees per second
 * times 1000000); each update observes the position only. [noise] is how much noisier the observations are
 * than the motion model: higher values smooth more.
 */
class KalmanFilter(noise: Double) {
    private val stateTransition = Matrix(4, 4)
    private val observationModel = Matrix(2, 4)
    private val processNoiseCovariance = Matrix(4, 4)
    private val observationNoiseCovariance = Matrix(2, 2)
    private val observation = Matrix(2, 1)
    private val predictedState = Matrix(4, 1)
    private val predictedEstimateCovariance = Matrix(4, 4)
    private val innovation = Matrix(2, 1)
    private val innovationCovariance = Matrix(2, 2)
    private val inverseInnovationCovariance = Matrix(2, 2)
    private val optimalGain = Matrix(4, 2)
    private val estimateCovariance = Matrix(4, 4)
    private val verticalScratch = Matrix(4, 2)
    private val bigSquareScratch = Matrix(4, 4)

    /** The state estimate, a 4 x 1 matrix: latitude and longitude times 1000, then their velocities times 1000000. */
    val state = Matrix(4, 1)

    init {
        stateTransition.setIdentity()
        setSecondsPerTimestep(1.0)
        // Each step observes (latitude, longitude).
        observationModel.setValues(1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0)
        val pos = 0.000001
        processNoiseCovariance.setValues(
            pos, 0.0, 0.0, 0.0,
            0.0, pos, 0.0, 0.0,
            0.0, 0.0, 1.0, 0.0,
            0.0, 0.0, 0.0, 1.0,
        )
        observationNoiseCovariance.setValues(pos * noise, 0.0, 0.0, pos * noise)
        // The start position is unknown: a very large variance.
        state.setValues(0.0, 0.0, 0.0, 0.0)
        estimateCovariance.setIdentity()
        estimateCovariance.scale(1000.0 * 1000.0 * 1000.0 * 1000.0)
    }

    private fun setSecondsPerTimestep(seconds: Double) {
        // Relates the units of position and velocity.
        val unitScaler = 0.001
        stateTransition[0, 2] = unitScaler * seconds
        stateTransition[1, 3] = unitScaler * seconds
    }

    /** Takes in the position ([latitude], [longitude]) observed [seconds] after the previous one. */
    fun update(latitude: Double, longitude: Double, seconds: Double) {
        setSecondsPerTimestep(seconds)
        observation.setValues(latitude * 1000.0, longitude * 1000.0)
        predict()
        estimate()
    }

    /** The smoothed latitude. */
    fun latitude(): Double = state[0, 0] / 1000.0

    /** The smoothed longitude. */
    fun longitude(): Double = state[1, 0] / 1000.0

    private fun predict() {
        Matrix.multiply(stateTransition, state, predictedState)
        Matrix.multiply(stateTransition, estimateCovariance, bigSquareScratch)
        Matrix.multiplyByTranspose(bigSquareScratch, stateTransition, predictedEstimateCovariance)
        Matrix.add(predictedEstimateCovariance, processNoiseCovariance, predictedEstimateCovariance)
    }

    private fun estimate() {
        Matrix.multiply(observationModel, predictedState, innovation)
        Matrix.subtract(observation, innovation, innovation)
        Matrix.multiplyByTranspose(predictedEstimateCovariance, observationModel, verticalScratch)
        Matrix.multiply(observationModel, verticalScratch, innovationCovariance)
        Matrix.add(innovationCovariance, observationNoiseCovariance, innovationCovariance)
        Matrix.destructiveInvert(innovationCovariance, inverseInnovationCovariance)
        Matrix.multiply(verticalScratch, inverseInnovationCovariance, optimalGain)
        Matrix.multiply(optimalGain, innovation, state)
        Matrix.add(state, predictedState, state)
        Matrix.multiply(optimalGain, observationModel, bigSquareScratch)
        Matrix.subtractFromIdentity(bigSquareScratch)
        Matrix.multiply(bigSquareScratch, predictedEstimateCovariance, estimateCovariance)
    }
}
