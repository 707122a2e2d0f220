package dranefen.math.statistics

import dranefen.math._

object Statistics {
  /**
   * Empty input gives 0.0, since nothing is divided or summed.
   */
  def mean(x: Seq[Double]): Double = x.map(_ / x.size).sum

  def std(x: Seq[Double]): Double = {
    // Squared deviations from the mean are never negative, so rounding cannot give NaN.
    val m = mean(x)
    sqrt(mean(x.map(a => pow(a - m, 2))))
  }

}
