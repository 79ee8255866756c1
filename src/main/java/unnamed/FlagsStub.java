/*
 * Answers binder transaction code 1 by recording a FlagsAccessedBeforeInitialized event in the
 * shared config store and writing an empty success reply; any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsStub extends BaseRecord {
   public FlagsStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      if (code != 1) {
         return false;
      } else {
         AppServices.INSTANCE.configStore.record("FlagsAccessedBeforeInitialized", new ScannerEvent((byte) 7, "Flags were accessed before initialized."));
         reply.writeNoException();
         return true;
      }
   }
}
