/*
 * A message class registered with e0h under a shared default instance in its static block; its f
 * method answers numbered requests from the base class.
 */
package unnamed;

public final class ProtoMessage7 extends e0h{
   private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
   private int zzd;
   private int zze;
   private int zzf;
   private boolean zzg;
   private boolean zzh;
   static{
      e0h.l(ProtoMessage7.class, DEFAULT_INSTANCE);
   }
   @Override public final Object f(int method){
      // The switch uses method - 1: method 1 returns the byte 1, method 3 returns an a4h built
      // from the field table, method 4 returns a new instance, method 5 returns a bgg, and method
      // 6 returns the shared default. Any other value throws.
      switch(method - 1){
      case 2:
         Object[] objects = new Object[]{"", "", f75.t, "", os5.p, "", ""};
         ProtoMessage7 instance = DEFAULT_INSTANCE;
         return new a4h(instance, "", objects);
      case 4:
         return new bgg(DEFAULT_INSTANCE);
      case 0:
         return (byte) 1;
      case 5:
         return DEFAULT_INSTANCE;
      case 3:
         return new ProtoMessage7();
      default:
         throw null;
      }
   }
}
