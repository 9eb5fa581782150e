package app.location2

import org.junit.Assert.assertEquals
import org.junit.Test

class DouglasPeuckerTest {

    private val simplifier = DouglasPeucker { point -> point as DoubleArray }

    @Test
    fun pointsCloseToTheLineAreDroppedAndFarOnesKept() {
        val a = doubleArrayOf(0.0, 0.0)
        val near = doubleArrayOf(1.0, 0.1)
        val far = doubleArrayOf(2.0, 5.0)
        val b = doubleArrayOf(4.0, 0.0)
        assertEquals(listOf(a, b), simplifier.reduce(listOf(a, near, b), 1.0))
        assertEquals(listOf(a, far, b), simplifier.reduce(listOf(a, near, far, b), 1.0))
        // A round trip, whose first and last points coincide, keeps the point farthest from them.
        assertEquals(listOf(a, far, a), simplifier.reduce(listOf(a, near, far, a), 1.0))
    }
}
