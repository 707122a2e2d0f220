/*
 * Builds matrices of element type T from a generator function, a flat vector or
 * whitespace-separated text, and also builds zero, one and identity matrices. Every builder ends
 * in createMatrix, which each concrete object maps to its own matrix companion. The objects also
 * supply zero, one and parse.
 */
package dranefen.math.matrix

import dranefen.math._

import scala.reflect.ClassTag

trait MatrixFactory[T]
{
  def zero: T

  def one: T

  def parse(s: String): T

  def createMatrix(tableNumber: TableNumber[T]): Matrix[T]

  def matrixEmpty: Matrix[T] = createMatrix(emptyVectorNumber)

  def matrixTabulate(rows: Int, cols: Int, getValue: (Int, Int) => T): Matrix[T] = {
    createMatrix(Vector.tabulate(rows)(r => Vector.tabulate(cols)(c => getValue(r, c))))
  }

  def matrixFromVector(rows: Int, cols: Int, v: VectorNumber[T]): Matrix[T] =
    // A size mismatch returns an empty matrix instead of an error; for example, rows 2, cols 3 and
    // values a to f become rows [a,b,c] and [d,e,f].
    if (rows * cols == v.size) createMatrix(v.sliding(cols, cols).toVector) else matrixEmpty

  def matrixFromString(rows: Int, cols: Int, s: String)(implicit m: ClassTag[T]): Matrix[T] =
    // Newlines become spaces and the empty tokens left by repeated spaces are dropped, so "1 2\n3
    // 4" gives four values; an unparsable token makes parse throw.
    matrixFromVector(rows, cols, s.replace("\n", " ").split(" ").filter(_.nonEmpty).map(x => parse(x.trim)).toVector)

  def zeros(rows: Int, cols: Int): Matrix[T] = matrixTabulate(rows, cols, (_, _) => zero)

  def ones(rows: Int, cols: Int): Matrix[T] = matrixTabulate(rows, cols, (_, _) => one)

  def eye(rows: Int, cols: Int): Matrix[T] = {
    // The result is always square with side min(rows, cols); for example, eye(2, 3) gives a 2x2
    // identity.
    val s = if(rows == cols) rows else min(rows, cols)
    matrixTabulate(s, s,  (r, c) => if(r == c) one else zero)
  }
}

object IntMatrixFactory extends MatrixFactory[Int]
{
  override def zero: Int = IntMatrix.zero

  override def one: Int = IntMatrix.one

  override def parse(s: String): Int = s.toInt

  override def createMatrix(tableNumber: TableNumber[Int]): Matrix[Int] = IntMatrix.create(tableNumber)
}

object DoubleMatrixFactory extends MatrixFactory[Double]
{
  override def zero: Double = DoubleMatrix.zero

  override def one: Double = DoubleMatrix.one

  override def parse(s: String): Double = s.toDouble

  override def createMatrix(tableNumber: TableNumber[Double]): Matrix[Double] = DoubleMatrix.create(tableNumber)
}
