/*
 * Treats a 16-float array as a 4x4 matrix that maps a 2D point (x, y), with z taken as 0, to
 * (x*m[0] + y*m[4] + m[12], x*m[1] + y*m[5] + m[13]) scaled by the reciprocal of x*m[3] + y*m[7] +
 * m[15]. Matrix4 gives such an array value equality and a printable form. The companion functions
 * work on raw arrays, and all of them except identity and projectPoint write their results into an
 * argument. Each one that takes an array does nothing when that array has fewer than 16 elements,
 * and projectPoint then returns the point unchanged.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

internal class Matrix4(val values: FloatArray) {

    /**
     * Equality and hashCode both use the array contents, so two instances over separate arrays
     * holding the same 16 floats are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Matrix4 && values.contentEquals(other.values)
    }

    override fun hashCode(): Int = values.contentHashCode()

    /**
     * Prints the values in index order, four per line; trimMargin strips the indentation and the
     * leading pipe of each line, so each line ends with a pipe but does not start with one.
     */
    override fun toString(): String = """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimMargin()

    companion object {
        // Builds a new array on every call.
        @JvmStatic
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        /**
         * Projects x and y through the given 4x4 [matrix] and returns the result packed into a [Long],
         * x in the upper and y in the lower 32 bits, each to be read back with [Float.fromBits].
         * A non-finite perspective divisor is treated as 0.
         */
        @JvmStatic
        fun projectPoint(point: Long, matrix: FloatArray): Long {
            if (matrix.size < 16) return point

            val m00 = matrix[0]
            val m01 = matrix[1]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m13 = matrix[7]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m33 = matrix[15]
            // x is read from the upper 32 bits and y from the lower 32, which toInt keeps while
            // dropping the rest.
            val x = Float.fromBits((point shr 32).toInt())
            val y = Float.fromBits(point.toInt())
            // With identity, point (2, 3) gives wp = 1 and comes back as (2, 3); with m[3] = 0.5
            // and point (2, 0), wp = 1 / (1 + 1) = 0.5, so x becomes 1. A zero divisor makes 1/0
            // infinite, so wp becomes 0 and finite inputs give (0, 0).
            val wp = (1f / (m03 * x + m13 * y + m33)).let { if (it.isFinite()) it else 0f }
            val xp = (m00 * x + m10 * y + m30) * wp
            val yp = (m01 * x + m11 * y + m31) * wp
            // y's raw bits are masked to 32 bits because a negative Int would otherwise
            // sign-extend and overwrite the x half.
            return xp.toRawBits().toLong() shl 32 or
                (yp.toRawBits().toLong() and 0xffffffff)
        }

        /**
         * Maps the four corners of [rect] through [matrix] and replaces [rect] with their bounding box.
         */
        @JvmStatic
        fun transformRect(matrix: FloatArray, rect: FloatRect) {
            if (matrix.size < 16) return

            val m00 = matrix[0]
            val m01 = matrix[1]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m13 = matrix[7]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m33 = matrix[15]

            // Each corner is projected as in projectPoint, and all four are computed from the
            // original rect before any of its fields is written.
            val x0 = rect.left
            val y0 = rect.top
            val w1 = (1f / (m03 * x0 + m13 * y0 + m33)).let { if (it.isFinite()) it else 0f }
            val x1 = (m00 * x0 + m10 * y0 + m30) * w1
            val y1 = (m01 * x0 + m11 * y0 + m31) * w1

            val x2 = rect.left
            val y2 = rect.bottom
            val w2 = (1f / (m03 * x2 + m13 * y2 + m33)).let { if (it.isFinite()) it else 0f }
            val x3 = (m00 * x2 + m10 * y2 + m30) * w2
            val y3 = (m01 * x2 + m11 * y2 + m31) * w2

            val x4 = rect.right
            val y4 = rect.top
            val w3 = (1f / (m03 * x4 + m13 * y4 + m33)).let { if (it.isFinite()) it else 0f }
            val x5 = (m00 * x4 + m10 * y4 + m30) * w3
            val y5 = (m01 * x4 + m11 * y4 + m31) * w3

            val x6 = rect.right
            val y6 = rect.bottom
            val w4 = (1f / (m03 * x6 + m13 * y6 + m33)).let { if (it.isFinite()) it else 0f }
            val x7 = (m00 * x6 + m10 * y6 + m30) * w4
            val y7 = (m01 * x6 + m11 * y6 + m31) * w4

            // Taking min and max keeps left ≤ right and top ≤ bottom when the matrix flips or
            // rotates; with m[0] = -1, a rect from x 1 to 3 maps its corners to -1 and -3, giving
            // left -3 and right -1.
            rect.left = min(x1, min(x3, min(x5, x7)))
            rect.top = min(y1, min(y3, min(y5, y7)))
            rect.right = max(x1, max(x3, max(x5, x7)))
            rect.bottom = max(y1, max(y3, max(y5, y7)))
        }

        @JvmStatic
        fun setIdentity(matrix: FloatArray) {
            if (matrix.size < 16) return
            matrix[0] = 1f; matrix[1] = 0f; matrix[2] = 0f; matrix[3] = 0f
            matrix[4] = 0f; matrix[5] = 1f; matrix[6] = 0f; matrix[7] = 0f
            matrix[8] = 0f; matrix[9] = 0f; matrix[10] = 1f; matrix[11] = 0f
            matrix[12] = 0f; matrix[13] = 0f; matrix[14] = 0f; matrix[15] = 1f
        }

        @JvmStatic
        fun multiply(matrix: FloatArray, other: FloatArray) {
            // Every element of both arrays is copied to locals before the first write, so the
            // product stays correct even when matrix and other are the same array.
            if (matrix.size < 16 || other.size < 16) return
            val a00 = matrix[0]; val a01 = matrix[1]; val a02 = matrix[2]; val a03 = matrix[3]
            val a10 = matrix[4]; val a11 = matrix[5]; val a12 = matrix[6]; val a13 = matrix[7]
            val a20 = matrix[8]; val a21 = matrix[9]; val a22 = matrix[10]; val a23 = matrix[11]
            val a30 = matrix[12]; val a31 = matrix[13]; val a32 = matrix[14]; val a33 = matrix[15]

            val b00 = other[0]; val b01 = other[1]; val b02 = other[2]; val b03 = other[3]
            val b10 = other[4]; val b11 = other[5]; val b12 = other[6]; val b13 = other[7]
            val b20 = other[8]; val b21 = other[9]; val b22 = other[10]; val b23 = other[11]
            val b30 = other[12]; val b31 = other[13]; val b32 = other[14]; val b33 = other[15]

            // Element r*4+c becomes the sum over k of matrix[r*4+k] * other[k*4+c], the product
            // matrix × other stored back in matrix; passing identity as other leaves matrix
            // unchanged.
            matrix[0] = a03 * b30 + (a02 * b20 + (a01 * b10 + a00 * b00))
            matrix[1] = a03 * b31 + (a02 * b21 + (a01 * b11 + a00 * b01))
            matrix[2] = a03 * b32 + (a02 * b22 + (a01 * b12 + a00 * b02))
            matrix[3] = a03 * b33 + (a02 * b23 + (a01 * b13 + a00 * b03))
            matrix[4] = a13 * b30 + (a12 * b20 + (a11 * b10 + a10 * b00))
            matrix[5] = a13 * b31 + (a12 * b21 + (a11 * b11 + a10 * b01))
            matrix[6] = a13 * b32 + (a12 * b22 + (a11 * b12 + a10 * b02))
            matrix[7] = a13 * b33 + (a12 * b23 + (a11 * b13 + a10 * b03))
            matrix[8] = a23 * b30 + (a22 * b20 + (a21 * b10 + a20 * b00))
            matrix[9] = a23 * b31 + (a22 * b21 + (a21 * b11 + a20 * b01))
            matrix[10] = a23 * b32 + (a22 * b22 + (a21 * b12 + a20 * b02))
            matrix[11] = a23 * b33 + (a22 * b23 + (a21 * b13 + a20 * b03))
            matrix[12] = a33 * b30 + (a32 * b20 + (a31 * b10 + a30 * b00))
            matrix[13] = a33 * b31 + (a32 * b21 + (a31 * b11 + a30 * b01))
            matrix[14] = a33 * b32 + (a32 * b22 + (a31 * b12 + a30 * b02))
            matrix[15] = a33 * b33 + (a32 * b23 + (a31 * b13 + a30 * b03))
        }

        @JvmStatic
        fun translate(matrix: FloatArray, x: Float, y: Float) {
            if (matrix.size < 16) return
            // Row 3 becomes x times row 0 plus y times row 1 plus itself, which shifts points by
            // (x, y) before the existing transform; from identity, translate(m, 3f, 4f) sets m[12]
            // = 3 and m[13] = 4.
            matrix[12] = matrix[0] * x + matrix[4] * y + matrix[8] * 0f + matrix[12]
            matrix[13] = matrix[1] * x + matrix[5] * y + matrix[9] * 0f + matrix[13]
            matrix[14] = matrix[2] * x + matrix[6] * y + matrix[10] * 0f + matrix[14]
            matrix[15] = matrix[3] * x + matrix[7] * y + matrix[11] * 0f + matrix[15]
        }
    }
}
