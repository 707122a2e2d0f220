/*
 * Tests normalised cross-correlation within a shift limit, keeping the sign and returning None for
 * an all-zero input, and the table that rotate builds.
 */
package dranefen.math.xcorr

import org.junit.Assert._
import org.junit.Test

class CorrelationTest {
  private val signal = Vector(0.0, 1.0, 2.0, 1.0, 0.0)

  @Test def findsShiftedCopyWithinShiftSize(): Unit = {
    val shifted = Vector(1.0, 2.0, 1.0, 0.0, 0.0)
    assertEquals(1.0, Correlation.crossCorrelation(signal, shifted, 1).get, 1e-10)
    // With no shift argument the one-place shift is not matched, so the score stays below 0.9.
    assertTrue(Correlation.crossCorrelation(signal, shifted).get < 0.9)
  }

  @Test def keepsSignAndRejectsZeroInput(): Unit = {
    assertEquals(-1.0, Correlation.crossCorrelation(signal, signal.map(-_)).get, 1e-10)
    assertEquals(None, Correlation.crossCorrelation(Vector(0.0, 0.0), signal, 1))
  }

  @Test def rotateShiftsEachRowRight(): Unit = {
    // Row k is the input rotated right by k places, so an argument of 2 gives rows for shifts 0, 1
    // and 2.
    assertEquals(Vector(Vector(1.0, 2.0, 3.0), Vector(3.0, 1.0, 2.0), Vector(2.0, 3.0, 1.0)),
      Correlation.rotate(Vector(1.0, 2.0, 3.0), 2).data)
  }
}
