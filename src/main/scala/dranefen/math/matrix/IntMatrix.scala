/*
 * Plugs Int arithmetic into the generic Matrix base by filling its protected hooks for
 * construction, zero, one, element addition and multiplication, row-column products and equality.
 * The companion object holds the construction and the constants. Cholesky decomposition,
 * low-triangular inverse and inverse return Left errors, because their results would be Double
 * matrices.
 */
package dranefen.math.matrix

import dranefen.math._

case class IntMatrix(data: TableNumber[Int]) extends Matrix[Int]
{
  override protected def create(tableNumber: TableNumber[Int]): Matrix[Int] = IntMatrix.create(tableNumber)

  override protected def zero: Int = IntMatrix.zero

  override protected def one: Int = IntMatrix.one

  /**
   * Int addition and multiplication wrap silently on overflow, so large entries in sums or
   * products give wrong values rather than errors.
   */
  override protected def elementPlus(x: Int, y: Int): Int = x + y

  override protected def elementMultiply(x: Int, y: Int): Int = x * y

  override protected def product(v1: VectorNumber[Int], v2: VectorNumber[Int]): Int = scalarProduct(v1, v2)

  override protected def elementEquals(x: Int, y: Int) = x == y

  /**
    * Not supported for integer matrices; always returns an error
    */
  override def choleskyDecomposition: Either[MatrixError, Matrix[Double]] =
    Left(UnsupportedMatrixOperation("Cholesky decomposition is not supported for integer matrix"))

  /**
    * Not supported for integer matrices; always returns an error
    */
  override def inverseLowTriangular: Either[MatrixError, Matrix[Double]] =
    Left(UnsupportedMatrixOperation("Inverse low triangular is not supported for integer matrix"))

  /**
    * Not supported for integer matrices; always returns an error
    */
  override def inverse: Either[MatrixError, Matrix[Double]] =
    Left(UnsupportedMatrixOperation("Inverse is not supported for integer matrix"))
}

/**
 * Both the class hooks and IntMatrixFactory use this companion, so they share one constructor and
 * the same constants.
 */
object IntMatrix {

  def create(tableNumber: TableNumber[Int]): Matrix[Int] = new IntMatrix(tableNumber)

  def zero: Int = 0

  def one: Int = 1
}
