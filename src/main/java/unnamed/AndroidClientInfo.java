/*
 * Wraps AndroidClientDetails as a client info whose type is fixed to ANDROID_FIREBASE. equals,
 * hashCode and toString all combine that constant type with the wrapped details, so two instances
 * match when their details match.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
   public final AndroidClientDetails androidClientInfo;

   public AndroidClientInfo(AndroidClientDetails androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof ClientInfoBase) {
         ClientInfoBase other = (ClientInfoBase)obj;
         ClientCategory category = ClientCategory.ANDROID_FIREBASE;
         // The category check compares the constant with itself, so the result rests only on the
         // wrapped details.
         if (category.equals(category)) {
            AndroidClientDetails otherInfo = ((AndroidClientInfo)other).androidClientInfo;
            if (this.androidClientInfo.equals(otherInfo)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the constant category's hash using the multiplier 1000003, then XORs in the details'
      // hash, in line with the fields equals compares.
      int prefix = (ClientCategory.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003;
      return this.androidClientInfo.hashCode() ^ prefix;
   }

   @Override
   public final String toString() {
      return "ClientInfo{clientType=" + ClientCategory.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
   }
}
