/*
 * Defines the matrix error values, all reached through the MatrixError trait under MathError; the
 * case classes record the offending dimensions or a message, while the case objects carry no data.
 */
package dranefen.math

package object matrix {
  trait MatrixError extends MathError

  /**
   * Being case objects, these errors are singletons, so matching on them needs no field
   * extraction.
   */
  case object EmptyMatrixError extends MatrixError

  case class MatrixRowsMismatchError(aRows: Int, bRows: Int) extends MatrixError

  case class MatrixColumnsMismatchError(aCols: Int, bCols: Int) extends MatrixError

  case class MatrixSizeMismatchError(aCols: Int, bRows: Int) extends MatrixError

  case class NonSquareMatrixError(rows: Int, cols: Int) extends MatrixError

  case object NonSymmetricMatrixError extends MatrixError

  case object NonPositiveDefiniteMatrixError extends MatrixError

  case object SingularMatrixError extends MatrixError

  case class UnsupportedMatrixOperation(message: String) extends MatrixError
}
