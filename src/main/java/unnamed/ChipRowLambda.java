/*
 * Renders one of two chip row layouts for a list item, chosen by the index argument. Index 0 calls
 * RowComposables.chipRow with the timestamp and both paddings. Index 1 calls
 * ChipComposables.compactRow, which takes the trailing AdHolder but no timestamp and no right
 * padding. Any other index renders nothing. Both calls pass 0 as their last argument.
 */
package unnamed;

public final class ChipRowLambda implements ComposableFunction4 {
   public final Long id;
   public final long timestamp;
   public final ab3 leftPadding;
   public final ab3 rightPadding;
   public final FillStyle background;
   public final IntRange2 shape;
   public final ChipLeading startContent;
   public final ChipTrailing endContent;
   public final ChipColors colors;
   public final AdHolder trailing;

   public ChipRowLambda(Long id, long timestamp, ab3 leftPadding, ab3 rightPadding, FillStyle background, IntRange2 shape, ChipLeading startContent, ChipTrailing endContent, ChipColors colors, AdHolder trailing) {
      this.id = id;
      this.timestamp = timestamp;
      this.leftPadding = leftPadding;
      this.rightPadding = rightPadding;
      this.background = background;
      this.shape = shape;
      this.startContent = startContent;
      this.endContent = endContent;
      this.colors = colors;
      this.trailing = trailing;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope)scopeArg;
      // indexArg must be an IndexValue, and its value field picks the branch.
      int index = ((IndexValue)indexArg).value;
      g51 composer = (g51)composerArg;
      ((Number)changedArg).intValue();
      // Each branch calls Y with a constant of its own, does its work, and then calls q(false).
      // The else branch keeps that pairing with nothing in between.
      if (index == 0) {
         gd3 impl = (gd3)composer;
         impl.Y(1567031954);
         ChipColors colors = this.colors;
         RowComposables.chipRow(this.id, this.timestamp, this.leftPadding, this.rightPadding, this.background, this.shape, this.startContent, this.endContent, colors, impl, 0);
         impl.q(false);
      } else if (index == 1) {
         gd3 impl = (gd3)composer;
         impl.Y(1567050592);
         AdHolder trailing = this.trailing;
         ChipComposables.compactRow(this.id, this.leftPadding, this.background, this.shape, this.startContent, this.endContent, this.colors, trailing, impl, 0);
         impl.q(false);
      } else {
         gd3 impl = (gd3)composer;
         impl.Y(1334373351);
         impl.q(false);
      }

      return Unit2.INSTANCE;
   }
}
