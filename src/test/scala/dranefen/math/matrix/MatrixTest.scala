/*
 * Tests the generic Matrix operations through the Int and Double subtypes. It covers parsing by
 * the factories, row append, transpose, multiply, and the print-then-parse round trip. It also
 * checks that an Int matrix refuses the operations that return Double matrices.
 */
package dranefen.math.matrix

import org.junit.Assert._
import org.junit.Test

class MatrixTest {
  private val intMatrix = IntMatrixFactory.matrixFromString(2, 2, "1 2\n3 4")

  @Test def factoriesReadValuesAndFallBackToEmpty(): Unit = {
    // Runs of spaces and blank lines are skipped when parsing.
    assertEquals(Vector(Vector(1, 2, 3), Vector(4, 5, 6)),
      IntMatrixFactory.matrixFromString(2, 3, "1  2 3\n\n4 5   6").data)
    // Three numbers for a 2 by 2 request give an empty matrix rather than an error.
    val wrongCount = IntMatrixFactory.matrixFromString(2, 2, "1 2 3")
    assertTrue(wrongCount.isEmpty)
    assertEquals((0, 0), (wrongCount.rows, wrongCount.cols))
    assertEquals(Vector(Vector(1, 0), Vector(0, 1)), IntMatrixFactory.eye(2, 3).data)
  }

  @Test def appendRowChecksColumns(): Unit = {
    // The first append onto the empty matrix sets the column count, and the second append must
    // match it.
    val grown = IntMatrixFactory.matrixEmpty.appendRow(Vector(1, 2)).flatMap(_.appendRow(Vector(3, 4)))
    assertEquals(Right(intMatrix), grown)
    assertEquals(Left(MatrixColumnsMismatchError(2, 1)), intMatrix.appendRow(Vector(5)))
  }

  @Test def transposeKeepsTheMatrixType(): Unit = {
    assertEquals(IntMatrix(Vector(Vector(1, 4), Vector(2, 5), Vector(3, 6))),
      IntMatrixFactory.matrixFromString(2, 3, "1 2 3 4 5 6").transpose())
  }

  @Test def multiplyIntAndDoubleAndSizeMismatch(): Unit = {
    // [1,2]·[5,6] = 17 and [3,4]·[5,6] = 39.
    assertEquals(Right(IntMatrix(Vector(Vector(17), Vector(39)))),
      intMatrix.multiply(IntMatrixFactory.matrixFromString(2, 1, "5 6")))
    assertEquals(Right(DoubleMatrix(Vector(Vector(1.25)))),
      DoubleMatrixFactory.matrixFromString(1, 2, "0.5 1").multiply(DoubleMatrixFactory.matrixFromString(2, 1, "0.5 1")))
    // intMatrix has 2 columns but ones(3, 1) has 3 rows.
    assertEquals(Left(MatrixSizeMismatchError(2, 3)), intMatrix.multiply(IntMatrixFactory.ones(3, 1)))
  }

  @Test def doubleMatrixPrintsWhatMatrixFromStringReads(): Unit = {
    val m = DoubleMatrix(Vector(Vector(1.5, -2), Vector(3, 40)))
    assertEquals("1.5 -2.0\n3.0 40.0\n", m.toString)
    // Parsing the printed text gives back an equal matrix, so toString writes a format that
    // matrixFromString accepts.
    assertEquals(m, DoubleMatrixFactory.matrixFromString(2, 2, m.toString))
  }

  @Test def intMatrixRejectsDoubleOperations(): Unit = {
    for (result <- Seq(intMatrix.choleskyDecomposition, intMatrix.inverseLowTriangular, intMatrix.inverse))
      // On Int data each of these yields a Left holding an UnsupportedMatrixOperation; left.get
      // would throw if any returned a Right.
      assertTrue(result.left.get.isInstanceOf[UnsupportedMatrixOperation])
  }
}
