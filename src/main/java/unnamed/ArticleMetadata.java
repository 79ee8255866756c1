/*
 * Holds eleven article attributes copied once from a KeyedEncoder, with each encoder member cast
 * to the field's declared type. Casting null succeeds, so any member the encoder holds as null
 * stays null here, including the boxed Boolean and Integer fields.
 */
package unnamed;

public final class ArticleMetadata {
   public final String displayName;
   public final String description;
   public final String iconUrl;
   public final String thumbnailUrl;
   public final ArticleCategory category;
   public final String locale;
   public final Boolean enabled;
   public final Boolean visible;
   public final Boolean premium;
   public final Integer priority;
   public final Integer sortOrder;

   /**
    * Each cast throws ClassCastException if the encoder member holds a value of another type, so a
    * mismatch fails construction rather than surfacing later.
    */
   public ArticleMetadata(KeyedEncoder encoder) {
      this.displayName = (String)encoder.displayName;
      this.description = (String)encoder.description;
      this.iconUrl = (String)encoder.iconUrl;
      this.thumbnailUrl = (String)encoder.thumbnailUrl;
      this.category = (ArticleCategory)encoder.category;
      this.locale = (String)encoder.locale;
      this.enabled = (Boolean)encoder.enabled;
      this.visible = (Boolean)encoder.visible;
      this.premium = (Boolean)encoder.premium;
      this.priority = (Integer)encoder.priority;
      this.sortOrder = (Integer)encoder.sortOrder;
   }
}
