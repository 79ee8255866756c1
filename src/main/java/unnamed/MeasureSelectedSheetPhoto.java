/*
 * A value object for a photo with a long id and nullable url and description strings, with
 * equality, hashing and toString over all three fields. Two instances are equal when their ids
 * match and both strings match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureSelectedSheetPhoto{
   public final long id;
   public final String url;
   public final String description;
   public MeasureSelectedSheetPhoto(long id,String url,String description){
      super();
      this.id=id;
      this.url=url;
      this.description=description;
   }
   @Override public final boolean equals(Object other){
      if(this==other){
         return true;
      }
      if(!(other instanceof MeasureSelectedSheetPhoto)){
         return false;
      }
      MeasureSelectedSheetPhoto photo=(MeasureSelectedSheetPhoto)other;
      if(this.id!=photo.id){
         return false;
      }
      // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so a null url
      // matches only another null url.
      if(!Intrinsics.areEqual(this.url,photo.url)){
         return false;
      }
      if(!Intrinsics.areEqual(this.description,photo.description)){
         return false;
      }
      return true;
   }
   @Override public final int hashCode(){
      // Hashing follows the multiply-by-31 pattern with 0 for null strings: id 1 with both strings
      // null gives (1*31+0)*31+0 = 961.
      int result=Long.hashCode(this.id)*31;
      String url=this.url;
      result=(result+(url==null?0:url.hashCode()))*31;
      String description=this.description;
      return result+(description!=null?description.hashCode():0);
   }
   @Override public final String toString(){
      StringBuilder builder=new StringBuilder("MeasureSelectedSheetPhoto(id=");
      builder.append(this.id);
      builder.append(", url=");
      builder.append(this.url);
      return builder.append(", description=").append(this.description).append(")").toString();
   }
}
