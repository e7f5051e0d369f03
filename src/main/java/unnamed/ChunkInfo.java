/*
 * Plain mutable record of a chunk's count, offset, length and finished flag.
 */
package unnamed;

public final class ChunkInfo {
   public int count;
   public int offset;
   public int length;
   public boolean finished;
}
