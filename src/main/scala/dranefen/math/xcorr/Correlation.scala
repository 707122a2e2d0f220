/*
 * Computes a normalized cross-correlation of two signals: the shorter is zero-padded into a
 * column, the longer is padded and expanded by rotate into rows of cyclic shifts, and one matrix
 * product gives the dot product at each shift. The value of largest magnitude, divided by the
 * product of the norms, is returned.
 */
package dranefen.math.xcorr

import dranefen.math._
import dranefen.math.matrix._

import scala.annotation.tailrec

object Correlation {

  def crossCorrelation(
      a: VectorNumber[Double],
      b: VectorNumber[Double],
      shiftSize: Int = 0
  ): Option[Double] = {
    // |a| * |b|, used to normalize the products
    val aabb = sqrt(
      scalarProduct(a, a) *
      scalarProduct(b, b)
    )
    // Shift the shorter signal along the longer one
    val (s, l) = if (a.size <= b.size) { a -> b } else { b -> a }
    // base has length l.size + 2 * shiftSize, the same as each row of m, so the column fits the
    // rotated matrix.
    val base = extendWithZeros(s, shiftSize, (shiftSize + (l.size - s.size)))

    val m = extendWithZeros(l, 0, 2 * shiftSize)

    rotate(m, 2 * shiftSize)
      .multiply(
        DoubleMatrixFactory
          .matrixFromVector(base.size, 1, base)) match {
      case Left(_) => None
      case Right(a) =>
        // If either input is all zeros, aabb is zero and the division gives NaN, which becomes
        // None.
        val r = a.transpose().data.head.map(_ / aabb).maxBy(abs(_))
        if (r.isNaN) None else Some(r)
    }
  }

  def extendWithZeros(x: VectorNumber[Double],
                      front: Int,
                      end: Int): VectorNumber[Double] = {
    @inline def zeros(c: Int) = Vector.fill(c)(0.0)

    zeros(front) ++ x ++ zeros(end)
  }

  /**
   * Returns n + 1 rows; for (1, 2, 3) and n = 2 these are (1, 2, 3), (3, 1, 2), (2, 3, 1).
   */
  def rotate(v: VectorNumber[Double], n: Int): Matrix[Double] = {
    // Each row is the previous one cyclically shifted right by one element
    @tailrec
    def iterate(acc: List[VectorNumber[Double]], i: Int): List[VectorNumber[Double]] = {
      if (i != n) {
        val prev = acc.head
        val curr = (prev takeRight 1) appendedAll (prev take (prev.size - 1))
        iterate(curr :: acc, i + 1)
      } else acc.reverse
    }
    new DoubleMatrix(
      iterate(List(v), 0)
        .toVector)
  }
}
