/*
 * Defines graph building blocks: vertices wrapping any value, edges pairing two vertices, and
 * graph error types under MathError.
 */
package dranefen.math

package object graph {
  case class Vertex[T](value: T)
  /**
   * Case-class equality compares v1 and v2 in order, so Edge(1, 2) does not equal Edge(2, 1).
   */
  case class Edge[T](v1: Vertex[T], v2: Vertex[T])
  object Edge {
    /**
     * Wraps raw values, so Edge(1, 2) equals Edge(Vertex(1), Vertex(2)).
     */
    def apply[T](v1: T, v2: T): Edge[T] = Edge(Vertex(v1), Vertex(v2))
  }

  trait GraphError extends MathError
  case class DisconnectedGraphError(numberOfVertices: Int, numberOfConnectedVertices: Int) extends GraphError
}
