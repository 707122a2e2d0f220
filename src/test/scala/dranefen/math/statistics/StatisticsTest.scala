/*
 * Checks mean and std: the squared deviations from 5 sum to 32, and 32/8 = 4 gives std 2, dividing
 * by n.
 */
package dranefen.math.statistics

import org.junit.Assert._
import org.junit.Test

class StatisticsTest {
  @Test def meanAndStd(): Unit = {
    val x = Seq(2.0, 4.0, 4.0, 4.0, 5.0, 5.0, 7.0, 9.0)
    assertEquals(5.0, Statistics.mean(x), 1e-12)
    assertEquals(2.0, Statistics.std(x), 1e-12)
    assertEquals(0.0, Statistics.std(Seq(0.7, 0.7, 0.7)), 0)
  }
}
