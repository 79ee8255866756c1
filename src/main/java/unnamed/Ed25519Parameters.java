/*
 * Holds Ed25519 signing constants built once in the static initializer. Two key-to-primitive
 * bindings pair the private key class with the signer and the public key class with the verifier.
 * Two key type managers are tagged with the Ed25519 private and public key type URLs, and two
 * shared template objects complete the set. No instances are made; callers read the static fields.
 */
package unnamed;

public abstract class Ed25519Parameters {
    public static final KeyPrimitiveBinding privateKeyParams;
    public static final SigningKeyTypeManager privateKeyTemplate;
    public static final KeyPrimitiveBinding publicKeyParams;
    public static final VerifyingKeyTypeManager publicKeyTemplate;
    public static final Sentinels2 rawPrivateKeyTemplate;
    public static final PublicKeySerializer rawPublicKeyTemplate;

    static {
        Class privateKeyClass = PrivateSigningKey.class;
        Class signerClass = SignerPrimitive.class;
        SignerFactory signerFactory = SignerFactory.instance;
        privateKeyParams = new KeyPrimitiveBinding(privateKeyClass, signerClass, signerFactory);
        Class publicKeyClass = PublicVerifyingKey.class;
        Class verifierClass = SignatureVerifier.class;
        VerifierFactory verifierFactory = VerifierFactory.instance;
        publicKeyParams = new KeyPrimitiveBinding(publicKeyClass, verifierClass, verifierFactory);
        // Calling each key message's static defaultInstance before building its manager makes that
        // message class initialize first.
        PrivateKeyMessage.defaultInstance();
        privateKeyTemplate = new SigningKeyTypeManager(4, SignerPrimitive.class, "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        PublicKeyMessage.defaultInstance();
        publicKeyTemplate = new VerifyingKeyTypeManager(5, SignatureVerifier.class, "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
        rawPrivateKeyTemplate = Sentinels2.senary;
        rawPublicKeyTemplate = PublicKeySerializer.instance;
    }
}
