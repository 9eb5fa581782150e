/*
 * Interface for reading serialized input. Each primitive and string method returns one value.
 * Nested or custom data is passed on to a CompositeDecoder, to a nested Decoder, or to a
 * deserialization strategy.
 */
package codec.decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.DeserializationStrategy;

public interface Decoder {
  boolean decodeBoolean();

  byte decodeByte();

  char decodeChar();

  double decodeDouble();

  float decodeFloat();

  int decodeInt();

  long decodeLong();

  short decodeShort();

  String decodeString();

  /**
   * Returns the index of the enum constant described by the descriptor.
   */
  int decodeEnum(SerialDescriptor enumDescriptor);

  CompositeDecoder beginStructure(SerialDescriptor descriptor);

  boolean decodeNotNullMark();

  Void decodeNull();

  Object decodeSerializableValue(DeserializationStrategy deserializer);

  Decoder decodeInline(SerialDescriptor descriptor);
}
