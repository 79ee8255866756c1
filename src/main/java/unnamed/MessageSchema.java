/*
 * Per-type operations on protocol messages: parsing a byte range, sizing and writing, merging,
 * equality and hashing, freezing, initialization checks and creating new instances.
 */
package unnamed;

public interface MessageSchema {
   boolean equalsMessage(LiteMessage object1, LiteMessage object2);

   void parseFrom(Object message, byte[] data, int position, int limit, ParseRegisters registers) throws ProtocolParseException;

   int getSerializedSize(LiteMessage message);

   void writeTo(Object message, MessageWriter writer);

   void mergeFrom(Object message, Object other);

   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   int hashFields(HashableMessage object);

   Object newInstance();
}
