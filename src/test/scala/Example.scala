/*
 * Runs one small demo of each area of the library, prints each result and exits. The areas are
 * Cholesky factor and inverse, breadth-first graph levels, mean and std, and cross-correlation
 * within a shift limit. Either results are folded to text, so an error prints instead of throwing.
 */
import dranefen.math.graph._
import dranefen.math.matrix._
import dranefen.math.statistics.Statistics
import dranefen.math.xcorr.Correlation

/** The README's example: run with
 * mvn -q -B test-compile exec:java -Dexec.mainClass=Example -Dexec.classpathScope=test
 */
object Example {
  def main(args: Array[String]): Unit = {
    val a = DoubleMatrixFactory.matrixFromString(3, 3, "4 2 0\n2 3 1\n0 1 2")
    println("A:\n" + a)
    println("Cholesky factor L:\n" + a.choleskyDecomposition.fold(_.toString, _.toString))
    println("Inverse of A:\n" + a.inverse.fold(_.toString, _.toString))

    val edges = Seq(Edge(1, 2), Edge(2, 3), Edge(1, 4))
    println("Levels from 1: " + Graph.levels(edges, Vertex(1)))

    val x = Seq(2.0, 4.0, 4.0, 4.0, 5.0, 5.0, 7.0, 9.0)
    println("Mean: " + Statistics.mean(x) + ", std: " + Statistics.std(x))

    val signal = Vector(0.0, 1.0, 2.0, 1.0, 0.0)
    val shifted = Vector(1.0, 2.0, 1.0, 0.0, 0.0)
    // shifted is signal moved left by one place, so a shift limit of 1 is enough to match it.
    println("Cross-correlation with shift 1: " + Correlation.crossCorrelation(signal, shifted, 1))
  }
}
