/*
 * Models a matrix over element type T as a table of rows. Subtypes supply construction, zero, one,
 * element arithmetic, the row-by-column product and the decompositions that return Double
 * matrices. The shared shape queries, transpose, row append and multiply build every result
 * through create, so the result keeps the caller's subtype.
 */
package dranefen.math.matrix

import dranefen.math._

trait Matrix[T] {
  def data: TableNumber[T]

  protected def create(tableNumber: TableNumber[T]): Matrix[T]

  protected def zero: T

  protected def one: T

  protected def elementPlus(x: T, y: T): T

  protected def elementMultiply(x: T, y: T): T

  protected def product(v1: VectorNumber[T], v2: VectorNumber[T]): T

  protected def elementEquals(x: T, y: T): Boolean

  def choleskyDecomposition: Either[MatrixError, Matrix[Double]]

  def inverseLowTriangular: Either[MatrixError, Matrix[Double]]

  def inverse: Either[MatrixError, Matrix[Double]]

  def isEmpty: Boolean = data.isEmpty

  def rows: Int = data.size

  def cols: Int = if (isEmpty) 0 else data.head.size

  /**
   * Builds a cols-by-rows table by reading column j from every row; an empty matrix has cols 0, so
   * it gives an empty table.
   */
  def transpose(): Matrix[T] = create(Vector.tabulate(cols)(j => data.map(row => row(j))))

  /** Adds v as the last row; on a non-empty matrix v must have cols entries.
   */
  def appendRow(v: VectorNumber[T]): Either[MatrixError, Matrix[T]] =
    if (!isEmpty && v.size != cols) Left(MatrixColumnsMismatchError(cols, v.size))
    else Right(create(data appended v))

  def multiply(m: Matrix[T]): Either[MatrixError, Matrix[T]] =
    if (cols != m.rows) Left(MatrixSizeMismatchError(cols, m.rows))
    else {
      // Transposing m turns its columns into rows, so entry (i, j) is the product of row i and
      // column j; for example, [[1,2],[3,4]] times [[5],[6]] gives 17 and 39.
      val columns = m.transpose().data
      Right(create(data.map(row => columns.map(column => product(row, column)))))
    }
}
