/*
 * One class whose byte tag picks among several behaviors, exposed through shared static instances.
 * Most interface methods act the same for every tag: socket class checks, a stream loader, an MP3
 * frame sniffer, word-bounds lookup and extractor lists. Only dispatch, toString and
 * getConfigValue branch on the tag, and the static resolveAdapter uses no instance at all.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocket;

public class TypeTagProvider implements TextBoundaryResolver, ByteArrayConverter, TypeWrapperFactory, AudioFormatSniffer, SocketAdapterFactory, LoaderFactory, MessageInfoSource, ValueConsumer, FormLoadFailureListener, CodedInputReaderHolder, ExtractorSource, ValueSupplier {

    /**
     * Chooses the behavior in dispatch (28 closes, any other tag resets), toString (18) and
     * getConfigValue (25 versus all others).
     */
    public final byte tag;

        public TypeTagProvider(byte b) {
            this.tag = b;
        }

       /**
        * Returns an existing NullableTypeWrapper as it is. Otherwise it wraps the unwrapped type,
        * marked not nullable, only when the check below passes, and returns null when it fails.
        */
       public static NullableTypeWrapper resolveAdapter(UnwrappedTypeRef source, boolean provider) {
               if (source instanceof NullableTypeWrapper) {
                  return (NullableTypeWrapper) source;
               }

               source.getConstructor();
               boolean flag;
               // The check fails when the descriptor is not a ClassicTypeRef and the source is not
               // a StubTypeRef. An unresolved TypeParameterRef passes directly. Otherwise,
               // provider mode with a classic descriptor asks TypeUtilities.isNullable, and every
               // other case passes when NullabilityChecker.matches fails under the lower-bound
               // policy.
               if (!(source.getConstructor().getDescriptor() instanceof ClassicTypeRef) && !(source instanceof StubTypeRef)) {
                  flag = false;
               } else {
                  TreeNodeSource descriptor = source.getConstructor().getDescriptor();
                  TypeParameterRef parameter = descriptor instanceof TypeParameterRef ? (TypeParameterRef) descriptor : null;
                  flag = true;
                  if (parameter == null || parameter.resolved) {
                     flag = provider && source.getConstructor().getDescriptor() instanceof ClassicTypeRef
                        ? TypeUtilities.isNullable(source)
                        : !NullabilityChecker.matches(TypeCheckerContexts.standard.newState(), MpegUtil.unwrap(source), SupertypesPolicy.lowerBound);
                  }
               }

               if (flag) {
                  // For a RangeType, the lower and upper constructors are passed to
                  // ObjectEquality.checkEqual before wrapping.
                  if (source instanceof RangeType) {
                     RangeType range = (RangeType) source;
                     ObjectEquality.checkEqual(range.lower.getConstructor(), range.upper.getConstructor());
                  }

                  return new NullableTypeWrapper(MpegUtil.unwrap(source).withNullability(false), provider);
               }

               return null;
            }



    public static TypeTagProvider instance;

    /**
     * Lazily creates the tag 0 instance; the lock stops two threads from each creating one.
     */
    public static synchronized void ensureInstance() {
            if (instance == null) {
                instance = new TypeTagProvider((byte) 0);
            }
        }

    public static final TypeTagProvider typeOne = new TypeTagProvider((byte) 1);
    public static final TypeTagProvider typeTwo = new TypeTagProvider((byte) 2);
    public static final TypeTagProvider typeThree = new TypeTagProvider((byte) 3);
    public static final TypeTagProvider typeFour = new TypeTagProvider((byte) 4);
    public static final TypeTagProvider typeFive = new TypeTagProvider((byte) 5);
    public static final TypeTagProvider typeSix = new TypeTagProvider((byte) 6);
    public static final TypeTagProvider typeSeven = new TypeTagProvider((byte) 7);
    public static final TypeTagProvider typeEight = new TypeTagProvider((byte) 8);
    public static final TypeTagProvider typeTwentyFour = new TypeTagProvider((byte) 24);
    public static final TypeTagProvider typeTwentyFive = new TypeTagProvider((byte) 25);
    public static final TypeTagProvider typeTwentySix = new TypeTagProvider((byte) 26);
    public static final TypeTagProvider typeTwentySeven = new TypeTagProvider((byte) 27);
    public static final TypeTagProvider typeTwentyEight = new TypeTagProvider((byte) 28);
    public static final TypeTagProvider typeTwentyNine = new TypeTagProvider((byte) 29);

    public static TypeTagProvider fallback;

    @Override
    public boolean isConscryptSocket(SSLSocket socket) {
        String className = socket.getClass().getName();
        return StringUtils.startsWith(className, "com.google.android.gms.org.conscrypt.", false);
    }
    @Override
    public int getPriority() {
       return 3;
    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public Object createInputStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public LoaderHandle createLoader(TypedHolder holder) {
       return new StreamLoaderWrapper(holder
          .getLoaderForModel(UrlModel.class, InputStream.class),
          (byte)1
       );
    }

    @Override
    public boolean supportsClass(Class cls) {
        return false;
    }

    @Override
    public long computeOffset(CodedInputReader reader, int feed) {
        String text = ((TextStateHolder) reader.state).value.annotated.text;
        return TextRanges.pack(WordBoundaries.wordStart(text, feed), WordBoundaries.wordEnd(text, feed));
    }

    @Override
    public AudioContainer detectAudioFormat(byte[] data) {
        // MPEG audio frame sync, valid version and layer, and no invalid bitrate index
        if (data[0] == -1) {
            // Needs at least three bytes once the first byte is 0xFF. For example, in FF FB 90 the
            // top three bits of 0xFB are set, the version bits are 3, the layer bits are 1 and the
            // bitrate index is 9, so the result is Mp3.
            byte second = data[1];
            if ((second & 0xe0) == 224 && (second >> 3 & 3) != 1 && (second >> 1 & 3) != 0 && (data[2] >> 4 & 0xf) != 15) {
                return AudioContainer.Mp3;
            }
        }
        return AudioContainer.Unknown;
    }

    @Override
    public RawMessageInfo3 unsupportedFactory(Class aClass) {
       throw new IllegalStateException("This should never be called.");
    }

    public void getScreenBounds(View view, Rect rect) {
       // Fills rect with the full display size in pixels from 0,0, regardless of where the view is
       // placed.
       DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
       rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public SocketAdapter findOpenSslSocketSuperclass(SSLSocket socket) throws NoSuchMethodException {
        // Walks up from the socket's runtime class until it finds one with the simple name
        // OpenSSLSocketImpl; when the chain runs out, it calls Failures.unexpectedType and returns
        // null.
        Class socketClass;
        Class originalClass = socketClass = socket.getClass();
        while (!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
               Failures.unexpectedType(originalClass, "No OpenSSLSocketImpl superclass of socket of type ");
               return null;
            }
        }

        return new OpenSslSocketAdapter(socketClass);
    }
    @Override
    public void onResult(ParcelableEnumOption error) {
       Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.message)));
    }

    public void onMeasured(ViewHost host, int width, int heidth) {}

    @Override
    public void dispatch(Object value) {
        // Tag 28 treats the value as a SessionHandle and closes it; every other tag casts it to
        // Resettable, so a value of another type throws ClassCastException.
        switch (this.tag) {
            case 28:
                  ((SessionHandle) value).close();
                  return;
            default:
                  ((Resettable) value).reset();
                  return;
        }

     }

    @Override
    public String toString() {
        switch (this.tag) {
            case 18:
                  // Tag 18 prints a key label with the hash in lowercase hex (hash 255 gives ff)
                  // plus the qualified SavedStateOwner class name; other tags use Object.toString.
                  int hash = hashCode();
                  RadixCheck.check(16);
                  String hex = Integer.toString(hash, 16);
                  return StringBuilders.concat(
                     "CreationExtras.Key@",
                     hex,
                     "<",
                     ReflectionFactory2.factory.classOf(SavedStateOwner.class).qualifiedName(),
                     ">"
                  );
            default:
                return super.toString();
        }


     }

    @Override
    public Object getConfigValue() {
        // Both branches first touch MeasurementFlags.all and the MeasurementConfig supplier, then
        // read a flag from FlagRegistry. Tag 25 returns the upload URL string with its built-in
        // default; every other tag returns the initial upload delay as a Long defaulting to 15000.
        switch (this.tag) {
           case 25: {
                 List flags = MeasurementFlags.all;
                 MeasurementConfig.supplier.get();
                 return (String) FlagRegistry.instance.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a").get();
           }
           default: {
               List flags = MeasurementFlags.all;
               MeasurementConfig.supplier.get();
               return (Long) FlagRegistry.instance.longFlag(
                  "measurement.upload.initial_upload_delay_time", 64, 15000L).get();
           }
        }

     }

    @Override
    public ContainerExtractor[] getInitializers() {
           AtomicInteger counter = ExtractorIds.counter;
           return new ContainerExtractor[]{new FragmentedStreamExtractor(), new StreamExtractor()};
        }


}
