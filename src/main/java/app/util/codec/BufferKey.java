/*
 * Map key pairing a ByteBuffer with a Long id. ByteBuffer equality and hash depend on the buffer's
 * remaining bytes, so changing its content or position changes the key. A key with a null buffer
 * or id throws NullPointerException from hashCode.
 */
package app.util.codec;

import java.nio.ByteBuffer;

public final class BufferKey {
   public final ByteBuffer buffer;
   public final Long id;

   public BufferKey(ByteBuffer buffer, Long id) {
      this.buffer = buffer;
      this.id = id;
   }

   public boolean equals(Object other) {
      return this == other ? true : (other != null && BufferKey.class == other.getClass() ? this.buffer.equals(((BufferKey)other).buffer) && this.id.equals(((BufferKey)other).id) : false);
   }

   public int hashCode() {
      return (this.buffer.hashCode() + 31) * 31 + this.id.hashCode();
   }
}
