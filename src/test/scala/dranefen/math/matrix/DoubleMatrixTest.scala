/*
 * Tests the Double matrix's Cholesky factor, lower-triangular inverse and full inverse. It checks
 * correct results and the error returned for empty, non-square, singular, non-symmetric and
 * non-positive-definite inputs.
 */
package dranefen.math.matrix

import dranefen.math._
import org.junit.Assert._
import org.junit.Test

class DoubleMatrixTest {
  /**
   * Compares against the identity entry by entry within doubleEquals tolerance, because inverses
   * carry rounding error; right.get throws if the result is a Left.
   */
  private def assertIdentity(product: Either[MatrixError, Matrix[Double]]): Unit = {
    val m = product.right.get
    for (i <- 0 until m.rows; j <- 0 until m.cols)
      assertTrue(s"entry ($i, $j) of\n$m", doubleEquals(m.data(i)(j), if (i == j) 1 else 0))
  }

  @Test def choleskyDecompositionAndItsErrors(): Unit = {
    // For [[4,2],[2,3]]: l11 = sqrt 4 = 2, l21 = 2/2 = 1, l22 = sqrt(3 - 1) = sqrt 2.
    assertEquals(Right(DoubleMatrix(Vector(Vector(2, 0), Vector(1, sqrt(2))))),
      DoubleMatrixFactory.matrixFromString(2, 2, "4 2 2 3").choleskyDecomposition)
    assertEquals(Left(EmptyMatrixError), DoubleMatrixFactory.matrixEmpty.choleskyDecomposition)
    assertEquals(Left(NonSquareMatrixError(2, 3)), DoubleMatrixFactory.ones(2, 3).choleskyDecomposition)
  }

  @Test def inverseLowTriangular(): Unit = {
    val l = DoubleMatrixFactory.matrixFromString(3, 3, "2 0 0 1 3 0 4 5 6")
    assertIdentity(l.inverseLowTriangular.flatMap(l.multiply))
    assertEquals(Left(SingularMatrixError), DoubleMatrixFactory.matrixFromString(2, 2, "0 0 1 1").inverseLowTriangular)
  }

  @Test def inverseAndItsErrors(): Unit = {
    val a = DoubleMatrixFactory.matrixFromString(3, 3, "4 2 0 2 3 1 0 1 2")
    assertIdentity(a.inverse.flatMap(a.multiply))
    assertEquals(Left(NonSymmetricMatrixError), DoubleMatrixFactory.matrixFromString(2, 2, "2 1 0 2").inverse)
    // [[1,2],[2,1]] is symmetric but has determinant 1 - 4 = -3, so it is not positive definite.
    assertEquals(Left(NonPositiveDefiniteMatrixError), DoubleMatrixFactory.matrixFromString(2, 2, "1 2 2 1").inverse)
  }
}
