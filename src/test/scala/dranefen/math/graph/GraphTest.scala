/*
 * Tests neighbour lookup and breadth-first level numbering on edge lists, and the error when the
 * start vertex cannot reach every vertex.
 */
package dranefen.math.graph

import org.junit.Assert._
import org.junit.Test

class GraphTest {
  @Test def neighboursIgnoreSelfLoop(): Unit = {
    // Edge(3, 1) still yields 3, so edges count in both directions, while the self-loop adds
    // nothing.
    assertEquals(Seq(Vertex(2), Vertex(3)), Graph.neighbours(Seq(Edge(1, 1), Edge(1, 2), Edge(3, 1)), Vertex(1)))
  }

  @Test def levelsAreBreadthFirst(): Unit = {
    assertEquals(Right(Seq((Vertex("a"), 0), (Vertex("b"), 1), (Vertex("d"), 1), (Vertex("c"), 2))),
      Graph.levels(Seq(Edge("a", "b"), Edge("b", "c"), Edge("a", "d")), Vertex("a")))
  }

  @Test def disconnectedGraph(): Unit = {
    // Edges 1-2 and 3-4 form two separate parts, so vertex 1 reaches only 2 of the 4 vertices.
    assertEquals(Left(DisconnectedGraphError(4, 2)), Graph.levels(Seq(Edge(1, 2), Edge(3, 4)), Vertex(1)))
  }
}
