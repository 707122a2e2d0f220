/*
 * Shared math helpers: Vector append methods, Vector-based number aliases with scalar products,
 * and scala.math wrappers plus sign and tolerance checks using epsilon.
 */
package dranefen

package object math {

  trait MathError

  implicit class VectorAppend[T](v: Vector[T]) {
    def appended(t: T): Vector[T] = v ++ Vector(t)
    def appendedAll(that: Vector[T]): Vector[T] = v ++ that
  }

  type VectorNumber[T] = Vector[T]
  type TableNumber[T] = Vector[VectorNumber[T]]
  def emptyVectorNumber[T]: VectorNumber[T] = Vector.empty[T]

  def scalarProduct(a : VectorNumber[Double], b : VectorNumber[Double]): Double =
    // Zips element by element, so extra entries in the longer vector are ignored; e.g.
    // (1,2,3)·(4,5) = 4+10 = 14.
    a.par.zip(b).foldLeft(0.0) { case (acc, x) => acc + x._1 * x._2 }

  def scalarProduct(a : VectorNumber[Int], b : VectorNumber[Int]): Int =
    a.par.zip(b).foldLeft(0) { case (acc, x) => acc + x._1 * x._2}

  /**
   * Tolerance of 1e-10 used by doubleEquals and so by isZero.
   */
  def epsilon: Double = pow(10, -10)

  def doubleEquals(x: Double, y: Double): Boolean = {
    abs(x - y) < epsilon
  }

  def sqrt(x: Double): Double = scala.math.sqrt(x)

  def abs(x: Double): Double = scala.math.abs(x)

  def pow(x: Double, y: Double): Double = scala.math.pow(x, y)

  def sin(x: Double): Double = scala.math.sin(x)

  def min(x: Double, y: Double): Double = scala.math.min(x, y)

  def min(x: Int, y: Int): Int = scala.math.min(x, y)

  def round(x: Double): Long = scala.math.round(x)

  /**
   * signum gives -1, 0 or 1, and NaN for NaN, which toInt turns into 0, so NaN counts as zero in
   * these sign checks.
   */
  def isPositive(x: Double): Boolean = scala.math.signum(x).toInt > 0

  def isNegative(x: Double): Boolean = scala.math.signum(x).toInt < 0

  def isPositiveOrZero(x: Double): Boolean = scala.math.signum(x).toInt >= 0

  def isNegativeOrZero(x: Double): Boolean = scala.math.signum(x).toInt <= 0

  def isZero(x: Double): Boolean = doubleEquals(abs(x), 0)
}
