/*
 * Derives vertices, neighbours and breadth-first distance levels from a graph given only as a list
 * of edges; levels builds on neighbours, which builds on vertices.
 */
package dranefen.math.graph

object Graph {

  def vertices[T](edges: Seq[Edge[T]]): Seq[Vertex[T]] =
    edges.flatMap { x =>
      List(x.v1, x.v2)
    }.distinct

  def neighbours[T](edges: Seq[Edge[T]], v: Vertex[T]): Seq[Vertex[T]] = {
    // Vertices are matched by value, so a self-loop on v yields nothing and v is dropped from its
    // own neighbours.
    vertices(edges.filter { x =>
      x.v1.value.equals(v.value) || x.v2.value.equals(v.value)
    }).filterNot(_.value.equals(v.value))
  }

  def levels[T](edges: Seq[Edge[T]], root: Vertex[T]): Either[GraphError, Seq[(Vertex[T], Int)]] = {
    // Breadth-first walk: each pass assigns the current level to the new vertices
    def iterate(currentLevelVertices: Seq[Vertex[T]], level: Int,
                acc: Seq[(Vertex[T], Int)]): Seq[(Vertex[T], Int)] = {
      if(currentLevelVertices.isEmpty) {
        acc
      } else {
        val newAcc = acc ++ currentLevelVertices.map((_, level))
        iterate(
          currentLevelVertices.flatMap { x =>
            neighbours(edges, x)
          }.distinct.filterNot { x =>
            // Dropping vertices already levelled ends the walk; in a triangle a-b-c walked from a,
            // b and c both get level 1 and the next pass is empty.
            newAcc.exists(y => x.value.equals(y._1.value))
          }, level + 1, newAcc
        )
      }
    }
    val result = iterate(neighbours(edges, root), 1, List((root, 0)))
    val numberOfVertices = vertices(edges).size
    val numberOfConnectedVertices = result.size

    // A root absent from the edges also fails: with no edges the counts are 0 and 1.
    if(numberOfVertices == numberOfConnectedVertices) {
      Right(result)
    } else {
      Left(DisconnectedGraphError(numberOfVertices, numberOfConnectedVertices))
    }
  }
}
