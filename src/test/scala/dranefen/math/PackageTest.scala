/*
 * Checks that scalarProduct stops at the shorter vector and that doubleEquals uses an absolute
 * tolerance.
 */
package dranefen.math

import org.junit.Assert._
import org.junit.Test

class PackageTest {
  @Test def scalarProductTruncatesToShorter(): Unit = {
    // 1*4 + 2*5 = 14; the third entry, 3, has no partner.
    assertEquals(14.0, scalarProduct(Vector(1.0, 2.0, 3.0), Vector(4.0, 5.0)), 0)
    assertEquals(14, scalarProduct(Vector(1, 2, 3), Vector(4, 5)))
  }

  @Test def doubleEqualsHasAbsoluteTolerance(): Unit = {
    assertTrue(doubleEquals(1e6, 1e6 + 1e-11))
    assertFalse(doubleEquals(1.0, 1.0 + 1e-9))
  }
}
