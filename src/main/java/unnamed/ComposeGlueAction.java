/*
 * Holds every argument of a GlueHelper.compose call and replays that call when invoked with a
 * Composer, forwarding the captured fields in their stored order. Only the two int words setOrChar
 * and glue are transformed on each call; everything else passes through unchanged.
 */
package unnamed;

public final class ComposeGlueAction implements Function2 {
   public final TextLayout character;
   public final int glue;
   public final Brush group;
   public final TextStyleHolder items;
   public final int orChar;
   public final char prefix;
   public final ChannelSource prev;
   public final Placeable2 setChar;
   public final int setOrChar;
   public final ScrollState state;
   public final boolean test;
   public final MeasurePolicy with;
   public final Modifier2 x;
   public final MutableEventFlow owner;

   public ComposeGlueAction(final MutableEventFlow owner, final Modifier2 x, final boolean test, final TextLayout character, final TextStyleHolder items, final MeasurePolicy with, final ChannelSource prev, final ScrollState state, final Brush group, final int orChar, final char prefix, final Placeable2 setChar, final int setOrChar, final int glue) {
      this.owner = owner;
      this.x = x;
      this.test = test;
      this.character = character;
      this.items = items;
      this.with = with;
      this.prev = prev;
      this.state = state;
      this.group = group;
      this.orChar = orChar;
      this.prefix = prefix;
      this.setChar = setChar;
      this.setOrChar = setOrChar;
      this.glue = glue;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Unit2 unit = Unit2.INSTANCE;
      Composer composer = (Composer)composerObject;
      ((Integer)changed).getClass();
      int updatedFlags = this.setOrChar;
      // setOrChar gets bit 0 set before BitUtil.updateFlags, e.g. 4 becomes 5; glue below goes
      // through updateFlags without that bit.
      updatedFlags |= 1;
      updatedFlags = BitUtil.updateFlags(updatedFlags);
      int updatedGlue = BitUtil.updateFlags(this.glue);
      GlueHelper.compose(this.owner, this.x, this.test, this.character, this.items, this.with, this.prev, this.state, this.group, this.orChar, this.prefix, this.setChar, composer, updatedFlags, updatedGlue);
      return unit;
   }
}
