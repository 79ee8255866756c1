/*
 * Gathers several unrelated one-method interfaces into one class, and the byte type of each shared
 * instance picks the behaviour. It serializes ECDSA private keys into proto key records and parses
 * AES-CMAC parameters. It parses KMS-AEAD keys (type 5) or AES-GCM-SIV keys (any other type),
 * obtains javax.crypto Ciphers, turns cancelled or empty location tasks into failed ones, and
 * reads one of three measurement flags. The methods share no state beyond type, so they can be
 * called in any order on any instance.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoPrimitiveFactory implements ConfigurableEncoder, TaskFunction, KeySerializationFunction, ParametersParsingFunction, KeyParsingFunction, CipherFactory, FlagValueSupplier {
   /**
    * Selects the branch taken in accept, parseKey and getFlagValue; the other methods ignore it.
    */
   public final byte type;
   /**
    * Shared instances for type values 0, 2, 3, 5, 6, 7 and 8; callers pick the one whose type
    * routes to the behaviour they need.
    */
   public static final CryptoPrimitiveFactory typeEight;
   public static final CryptoPrimitiveFactory typeFive;
   public static final CryptoPrimitiveFactory typeSeven;
   public static final CryptoPrimitiveFactory typeSix;
   public static final CryptoPrimitiveFactory typeThree;
   public static final CryptoPrimitiveFactory typeTwo;
   public static final CryptoPrimitiveFactory typeZero;

   static {
      CryptoPrimitiveFactory zero = new CryptoPrimitiveFactory((byte)0);
      typeZero = zero;
      typeTwo = new CryptoPrimitiveFactory((byte)2);
      typeThree = new CryptoPrimitiveFactory((byte)3);
      typeFive = new CryptoPrimitiveFactory((byte)5);
      typeSix = new CryptoPrimitiveFactory((byte)6);
      typeSeven = new CryptoPrimitiveFactory((byte)7);
      typeEight = new CryptoPrimitiveFactory((byte)8);
   }

   public CryptoPrimitiveFactory(byte type) {
      this.type = type;
   }

   /**
    * Builds the proto form of an ECDSA private key from the public key proto plus the private
    * scalar as raw bytes. It wraps them in a record marked as an asymmetric private key, with the
    * output prefix and ID requirement taken from the public key.
    */
   @Override
   public ProtoKeyRecord serializeKey(KeyHandle key) throws GeneralSecurityException {
      EcdsaSigningKey signingKey = (EcdsaSigningKey)key;
      TypeUrlBytes typeUrl = EcdsaKeySerialization.typeUrlBytes;
      // Byte length for the private scalar, derived from the curve type in the key's parameters.
      int size = EcdsaKeySerialization.fieldSizeInBytes(signingKey.publicKey.parameters.curveType);
      ProtoMessageBuilder builder = EcdsaPrivateKeyProto.newBuilder();
      EcdsaVerifyingKey publicKey = signingKey.publicKey;
      EcdsaPublicKeyProto publicKeyProto = EcdsaKeySerialization.toPublicKeyProto(publicKey);
      // copyOnWrite comes before each direct write to builder.instance, as the lite builder
      // pattern requires, so a message already built from this builder is not changed by the
      // write.
      builder.copyOnWrite();
      ((EcdsaPrivateKeyProto)builder.instance).setPublicKey(publicKeyProto);
      // The secret BigInteger is encoded with the curve's field size as the requested length, so
      // the stored length follows the curve rather than the scalar's magnitude.
      byte[] keyBytes = ComposeWidgets2.toFixedLengthBytes((BigInteger)signingKey.privateValue.secret, size);
      LiteralByteString empty = ByteString.EMPTY;
      LiteralByteString keyValue = ByteString.copyFrom(0, keyBytes.length, keyBytes);
      builder.copyOnWrite();
      ((EcdsaPrivateKeyProto)builder.instance).setKeyValue(keyValue);
      EcdsaPrivateKeyProto proto = (EcdsaPrivateKeyProto)builder.build();
      return ProtoKeyRecord.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", proto.toByteString(), KeyMaterialKind.ASYMMETRIC_PRIVATE, EcdsaKeySerialization.toOutputPrefixType(publicKey.parameters.variant), publicKey.idRequirement);
   }

   /**
    * Asks the given provider for a Cipher for the transformation, or uses the platform's default
    * provider lookup when provider is null.
    */
   @Override
   public Object getInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      Cipher cipher;
      if (provider == null) {
         cipher = Cipher.getInstance(transformation);
      } else {
         cipher = Cipher.getInstance(transformation, provider);
      }

      return cipher;
   }

   @Override
   public void accept(Object value) {
      switch(this.type) {
      case 11: {
         ListenerEvent event = (ListenerEvent)value;
         return;
      }
      default: {
         ListenerEvent event = (ListenerEvent)value;
         return;
      }
      }
   }

   /**
    * Reads AES-CMAC parameters from a cursor whose parametersProto holds a type URL name and a
    * serialized format. Key size and tag size come from the parsed format, and the variant comes
    * from the cursor's output prefix type.
    */
   @Override
   public ParametersSpec parseParameters(SpatialCursor cursor) throws GeneralSecurityException {
      TypeUrlBytes typeUrl = AesCmacSerialization.typeUrlBytes;
      EventMessage template = (EventMessage)cursor.parametersProto;
      // Only the AES-CMAC key type URL is accepted; any other name is reported through
      // RealmLog2.fail, and null is returned if that call comes back.
      if (template.getName().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
         ProtoEnvelope format;
         try {
            ByteString payload = template.getPayload();
            ExtensionRegistryLite2 emptyRegistry = ExtensionRegistryLite2.emptyRegistry;
            int defaultValue = MemoryConstants.DEFAULT_VALUE;
            // A malformed payload surfaces as a GeneralSecurityException with the parse error as
            // its cause.
            format = ProtoEnvelope.parseFrom(payload, ExtensionRegistryLite2.defaultRegistry);
         } catch (ProtoParseException e) {
            StringBuilder message = new StringBuilder("Parsing AesCmacParameters failed: ");
            throw new GeneralSecurityException(message.toString(), e);
         }

         AdCallbackHolder builder = new AdCallbackHolder();
         builder.setKeySize(format.getKeySize());
         builder.setTagSize(format.getParams().getTagSize());
         builder.variant = AesCmacSerialization.toVariant((OutputPrefixType)cursor.outputPrefixType);
         return builder.build();
      } else {
         StringBuilder message = new StringBuilder("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
         message.append(template.getName());
         RealmLog2.fail(message.toString());
         return null;
      }
   }

   /**
    * Parses a proto key record into a key object: type 5 handles KMS-AEAD keys and every other
    * type handles AES-GCM-SIV keys. A wrong type URL goes to RealmLog2.fail, after which the
    * still-null key is returned if fail returns.
    */
   @Override
   public KeyHandle parseKey(ProtoKeyRecord record) throws GeneralSecurityException {
      AeadKey key = null;
      switch(this.type) {
      case 5: {
         TypeUrlBytes typeUrl = KmsAeadSerialization.typeUrlBytes;
         if (!((String)record.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            RealmLog2.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
         } else {
            try {
               ByteString value = (ByteString)record.value;
               ExtensionRegistryLite2 emptyRegistry = ExtensionRegistryLite2.emptyRegistry;
               int defaultValue = MemoryConstants.DEFAULT_VALUE;
               KmsAeadKeyProto proto = KmsAeadKeyProto.parseFrom(value, ExtensionRegistryLite2.defaultRegistry);
               // Only version 0 is accepted; for any other version the whole proto goes into the
               // error message.
               if (proto.getVersion() != 0) {
                  StringBuilder message = new StringBuilder("KmsAeadKey are only accepted with version 0, got ");
                  message.append(proto);
                  throw new GeneralSecurityException(message.toString());
               }

               String keyUri = proto.getParams().getKeyUri();
               OutputPrefixType prefix = (OutputPrefixType)record.outputPrefixType;
               KmsAeadVariant variant;
               // Output prefix TINK maps to the TINK variant and RAW to NO_PREFIX; any other
               // prefix throws with its label in the message.
               if (prefix == OutputPrefixType.TINK) {
                  variant = KmsAeadVariant.TINK;
               } else {
                  if (prefix != OutputPrefixType.RAW) {
                     throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefix.label));
                  }

                  variant = KmsAeadVariant.NO_PREFIX;
               }

               // The resulting key keeps only the key URI, the variant and the record's ID
               // requirement.
               key = KmsAeadKeyFactory.create(new KmsAeadParams(keyUri, variant), (Integer)record.idRequirement);
            } catch (ProtoParseException e) {
               StringBuilder message = new StringBuilder("Parsing KmsAeadKey failed: ");
               throw new GeneralSecurityException(message.toString(), e);
            }
         }

         return key;
      }
      default: {
         TypeUrlBytes typeUrl = AesGcmSivSerialization.typeUrlBytes;
         if (!((String)record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            RealmLog2.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
         } else {
            try {
               ByteString value = (ByteString)record.value;
               ExtensionRegistryLite2 emptyRegistry = ExtensionRegistryLite2.emptyRegistry;
               int defaultValue = MemoryConstants.DEFAULT_VALUE;
               ConfigMessage11 proto = ConfigMessage11.parseFrom(value, ExtensionRegistryLite2.defaultRegistry);
               // A non-zero getBitField0 value rejects the key, just as a non-zero version does in
               // the KMS branch.
               if (proto.getBitField0() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               int keySize = proto.getData().size();
               // Key material must be 16 or 32 bytes; a 24-byte key, for example, throws
               // InvalidAlgorithmParameterException with 24 in the message.
               if (keySize != 16 && keySize != 32) {
                  String message = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize));
                  throw new InvalidAlgorithmParameterException(message);
               }

               AesGcmSivVariant variant = AesGcmSivSerialization.toVariant((OutputPrefixType)record.outputPrefixType);
               AesGcmSivParams params = new AesGcmSivParams(keySize, variant);
               // The key is assembled from parameters (size and variant), a copy of the key bytes
               // wrapped as kind-18 KeyParams, and the record's ID requirement.
               KeyBuilder builder = new KeyBuilder((byte)7);
               builder.parameters = params;
               SecretBytes keyBytes = SecretBytes.copyFrom(proto.getData().toByteArray());
               builder.keyBytes = new KeyParams(keyBytes, (byte)18);
               builder.idRequirement = (Integer)record.idRequirement;
               key = builder.build();
            } catch (ProtoParseException e) {
               // A parse failure is handed to throwSecurityException with only a message, not the
               // parse exception itself.
               ExceptionThrowers.throwSecurityException("Parsing AesGcmSivKey failed");
            }
         }

         return key;
      }
      }
   }

   /**
    * Post-processes a location task: a cancelled task becomes a failure with status 16, and a task
    * that ended with neither exception nor result becomes a failure with status 8. A task that
    * failed on its own or carries a result goes back unchanged.
    */
   @Override
   public Object then(TaskResult task) {
      ErrorCallback source = new ErrorCallback();
      if (task.canceled) {
         source.setException(new StatusException(new Status(16, "Location request was cancelled. Please try again.", null, null)));
      } else if (task.getException() == null && task.getResult() == null) {
         source.setException(new StatusException(new Status(8, "Location unavailable.", null, null)));
      }

      // source.task is returned only when one of the two branches above gave it an exception;
      // otherwise the original task passes through.
      if (source.task.getException() != null) {
         return source.task;
      }

      return task;
   }

   /**
    * Reads a measurement flag chosen by type: 0 gives a long test flag created with -1, 2 gives a
    * boolean config flag created with true, and every other type gives a boolean attribution flag
    * created with true.
    */
   @Override
   public Object getFlagValue() {
      switch(this.type) {
      case 0: {
         List flags = MeasurementFlags.flags;
         // Each branch calls its supplier's get first and discards the result before reading the
         // flag.
         TestFlagSupplier.INSTANCE.get();
         return (Long)TestFlagHolder.factory.longFlag("measurement.test.long_flag", 4, -1L).get();
      }
      case 2: {
         List flags = MeasurementFlags.flags;
         ConfigFlagSupplier.INSTANCE.get();
         return (Boolean)ConfigFlagHolder.factory.booleanFlag("measurement.config.default_flag_values", 10, true).get();
      }
      default: {
         List flags = MeasurementFlags.flags;
         AttributionFlagSupplier.INSTANCE.get();
         return (Boolean)AttributionFlagHolder.factory.booleanFlag("measurement.rb.attribution.uuid_generation", 8, true).get();
      }
      }
   }
}
