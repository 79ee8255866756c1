/*
 * An interface over mm4 instances with long-to-long conversions, some of which take another mm4,
 * float-array methods i and j, and two methods that return an mm4.
 */
package unnamed;

public interface mm4{
   public long F(mm4 p0,long p1);
   public long G(long p0);
   public long I(mm4 p0,long p1);
   public ab7 K(mm4 p0,boolean p1);
   public long L(long p0);
   public long d(long p0);
   public mm4 f();
   public void i(float[] p0);
   public void j(mm4 p0,float[] p1);
   public long k();
   public boolean o();
   public long r(long p0);
   public long t(long p0);
   public mm4 x();
}
