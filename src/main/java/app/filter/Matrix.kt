package app.filter

/** A dense [rows] x [cols] matrix of doubles, with the operations a Kalman filter needs. */
class Matrix(val rows: Int, val cols: Int) {
    val data = Array(rows) { DoubleArray(cols) }

    operator fun get(row: Int, col: Int): Double = data[row][col]

    operator fun set(row: Int, col: Int, value: Double) {
        data[row][col] = value
    }

    /** Fills the matrix row by row with [values]. */
    fun setValues(vararg values: Double) {
        var i = 0
        for (r in 0 until rows) for (c in 0 until cols) data[r][c] = values[i++]
    }

    fun setIdentity() {
        for (r in 0 until rows) for (c in 0 until cols) data[r][c] = if (r == c) 1.0 else 0.0
    }

    fun scale(factor: Double) {
        for (r in 0 until rows) for (c in 0 until cols) data[r][c] *= factor
    }

    companion object {
        /** [out] = [a] + [b]; [out] may be [a] or [b]. */
        fun add(a: Matrix, b: Matrix, out: Matrix) {
            for (r in 0 until a.rows) for (c in 0 until a.cols) out.data[r][c] = a.data[r][c] + b.data[r][c]
        }

        /** [out] = [a] - [b]; [out] may be [a] or [b]. */
        fun subtract(a: Matrix, b: Matrix, out: Matrix) {
            for (r in 0 until a.rows) for (c in 0 until a.cols) out.data[r][c] = a.data[r][c] - b.data[r][c]
        }

        /** [m] = I - [m], for a square matrix. */
        fun subtractFromIdentity(m: Matrix) {
            for (r in 0 until m.rows) for (c in 0 until m.cols) {
                m.data[r][c] = (if (r == c) 1.0 else 0.0) - m.data[r][c]
            }
        }

        /** [out] = [a] x [b]; [out] must be neither [a] nor [b]. */
        fun multiply(a: Matrix, b: Matrix, out: Matrix) {
            for (r in 0 until out.rows) for (c in 0 until out.cols) {
                var sum = 0.0
                for (k in 0 until a.cols) sum += a.data[r][k] * b.data[k][c]
                out.data[r][c] = sum
            }
        }

        /** [out] = [a] x transpose([b]); [out] must be neither [a] nor [b]. */
        fun multiplyByTranspose(a: Matrix, b: Matrix, out: Matrix) {
            for (r in 0 until out.rows) for (c in 0 until out.cols) {
                var sum = 0.0
                for (k in 0 until a.cols) sum += a.data[r][k] * b.data[c][k]
                out.data[r][c] = sum
            }
        }

        /**
         * [out] = the inverse of the square matrix [input], by Gauss-Jordan elimination, which leaves [input]
         * destroyed. False when [input] is singular.
         */
        fun destructiveInvert(input: Matrix, out: Matrix): Boolean {
            out.setIdentity()
            val n = input.rows
            for (i in 0 until n) {
                if (input.data[i][i] == 0.0) {
                    // Swap in a lower row with a non-zero entry in this column.
                    var r = i + 1
                    while (r < n && input.data[r][i] == 0.0) r++
                    if (r == n) return false
                    val t1 = input.data[i]; input.data[i] = input.data[r]; input.data[r] = t1
                    val t2 = out.data[i]; out.data[i] = out.data[r]; out.data[r] = t2
                }
                val scalar = 1.0 / input.data[i][i]
                for (c in 0 until n) {
                    input.data[i][c] *= scalar
                    out.data[i][c] *= scalar
                }
                for (r in 0 until n) {
                    if (r == i) continue
                    val factor = input.data[r][i]
                    if (factor == 0.0) continue
                    for (c in 0 until n) {
                        input.data[r][c] -= factor * input.data[i][c]
                        out.data[r][c] -= factor * out.data[i][c]
                    }
                }
            }
            return true
        }
    }
}
