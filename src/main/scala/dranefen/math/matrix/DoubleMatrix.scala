/*
 * Provides a matrix of Doubles for the generic Matrix base by supplying element arithmetic,
 * equality and construction, and adds Cholesky factorization, inversion of a lower-triangular
 * matrix and inversion of a symmetric positive-definite matrix. The inverse method checks
 * symmetry, factors the input with choleskyDecomposition, inverts that factor with
 * inverseLowTriangular and multiplies the transposed result by itself. Both factoring routines
 * start from a one-row matrix holding row 0 and append one zero-padded row per step through
 * appendRow, so entries above the diagonal stay zero. Size and shape errors come back as Left
 * values.
 */
package dranefen.math.matrix

import dranefen.math._

case class DoubleMatrix(data: TableNumber[Double]) extends Matrix[Double] {
  override def toString: String =
    // Rows are joined by spaces and then by newlines, with a trailing newline, so [[1,2],[3,4]]
    // prints as "1.0 2.0\n3.0 4.0\n".
    data.map(row => row.map(_.toString()).mkString(" ")).mkString("\n") + "\n"

  override protected def create(tableNumber: TableNumber[Double]): Matrix[Double] = DoubleMatrix.create(tableNumber)

  override protected def zero: Double = DoubleMatrix.zero

  override protected def one: Double = DoubleMatrix.one

  override protected def elementPlus(x: Double, y: Double): Double = x + y

  override protected def elementMultiply(x: Double, y: Double): Double = x * y

  override protected def product(v1: VectorNumber[Double], v2: VectorNumber[Double]): Double = scalarProduct(v1, v2)

  override protected def elementEquals(x: Double, y: Double): Boolean = doubleEquals(x, y)

  /** Cholesky decomposition
   *
   * @return Low triangular matrix
   */
  override def choleskyDecomposition: Either[MatrixError, Matrix[Double]] =
    if (isEmpty) Left(EmptyMatrixError)
    else if (rows != cols) Left(NonSquareMatrixError(rows, cols))
    else {
      // Builds the entries of row i left of the diagonal: L_ij = (A_ij − Σ_{k<j} L_ik·L_jk) /
      // L_jj, where rowAcc holds the L_ik found so far and acc holds rows 0..i−1.
      def collectRow(j: Int, rowAcc: VectorNumber[Double], i: Int, acc: Matrix[Double]): VectorNumber[Double] = {
        if (j == i) rowAcc
        else {
          val s = acc.data(j).slice(0, j).par.zip(rowAcc).foldLeft(zero)((acc, x) => acc + x._1 * x._2)
          val e = one / acc.data(j)(j) * (data(i)(j) - s)
          collectRow(j + 1, rowAcc appended e, i, acc)
        }
      }

      def collectResult(i: Int, acc: Matrix[Double]): Either[MatrixError, Matrix[Double]] = {
        if (i == rows) {
          // A zero, negative or NaN diagonal entry means data is not positive-definite.
          if (Range(0, rows).forall(k => isPositive(acc.data(k)(k)))) Right(acc) else Left(NonPositiveDefiniteMatrixError)
        }
        else {
          val row = collectRow(0, emptyVectorNumber, i, acc)
          // The diagonal is sqrt(A_ii − Σ L_ik²), and cols − i − 1 zeros fill the row. For A =
          // [[4,2],[2,5]], row 0 is [2,0], L_10 = (2−0)/2 = 1 and L_11 = sqrt(5−1) = 2.
          val v = (row appended sqrt(data(i)(i) - row.foldLeft(zero)((acc, x) => acc + x*x))) appendedAll Vector.fill(cols - row.size - 1)(zero)
          acc.appendRow(v) match {
            case e@Left(_) => e
            case Right(newAcc) => collectResult(i + 1, newAcc)
          }
        }
      }

      // Row 0 is seeded directly, so the recursion begins at i = 1.
      collectResult(1, DoubleMatrixFactory.matrixFromVector(1, cols, Vector.tabulate(cols)(j => if (j == 0) sqrt(data(j)(j)) else zero)))
    }

  /** Find inverse matrix for low triangular matrix.
   */
  override def inverseLowTriangular: Either[MatrixError, Matrix[Double]] =
    if (isEmpty) Left(EmptyMatrixError)
    else if (rows != cols) Left(NonSquareMatrixError(rows, cols))
    else if (data.indices.exists(i => data(i)(i) == zero)) Left(SingularMatrixError)
    else {
      def collectRow(j: Int, rowAcc: VectorNumber[Double], i: Int, acc: Matrix[Double], d: Double): VectorNumber[Double] = {
        if (j == i) rowAcc
        else {
          // b_ij = −(Σ_{k=j}^{i−1} l_ik·b_kj) / l_ii. A zero on the diagonal is refused above.
          val s = Range(j, i).map(k => data(i)(k) * acc.data(k)(j)).foldLeft(zero)((acc, x) => acc + x)
          val e = -s * d
          collectRow(j + 1, rowAcc appended e, i, acc, d)
        }
      }

      def collectResult(i: Int, acc: Matrix[Double]): Either[MatrixError, Matrix[Double]] = {
        if (i == rows) Right(acc)
        else {
          // The reciprocal of l_ii is both the divisor for this row and the row's diagonal entry
          // in the inverse.
          val d = one / data(i)(i)
          val row = collectRow(0, Vector.empty, i, acc, d)
          // For L = [[2,0],[1,2]], row 0 is [0.5,0], d = 0.5 and b_10 = −(1·0.5)·0.5 = −0.25,
          // giving row [−0.25, 0.5].
          val v = (row appended d) appendedAll Vector.fill(cols - row.size - 1)(zero)
          acc.appendRow(v) match {
            case e@Left(_) => e
            case Right(newAcc) => collectResult(i + 1, newAcc)
          }
        }
      }

      collectResult(1, DoubleMatrixFactory.matrixFromVector(1, cols, Vector.tabulate(cols)(i => if (i == 0) one / data(i)(i) else zero)))
    }

  /** Find inverse matrix.
   *
   * @return inverse matrix
   */
  override def inverse: Either[MatrixError, Matrix[Double]] = {
    if (isEmpty) Left(EmptyMatrixError)
    else if (rows != cols) Left(NonSquareMatrixError(rows, cols))
    else if (!data.indices.forall(i => Range(0, i).forall(j => elementEquals(data(i)(j), data(j)(i))))) Left(NonSymmetricMatrixError)
    else choleskyDecomposition match {
      case Left(error) => Left(error)
      case Right(a) => a.inverseLowTriangular match {
        case Left(error) => Left(error)
        // A = L·Lᵀ, so A⁻¹ = (L⁻¹)ᵀ·L⁻¹. This holds only for a symmetric positive-definite input,
        // the case in which the Cholesky factor exists; other input is refused above.
        case Right(b) => (b transpose) multiply b
      }
    }
  }
}

/**
 * Supplies the constructor and the 0 and 1 constants that the instance overrides delegate to.
 */
object DoubleMatrix {
  def create(tableNumber: TableNumber[Double]): Matrix[Double] = DoubleMatrix(tableNumber)
  def zero: Double = 0d
  def one: Double = 1d
}
