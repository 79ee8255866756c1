/*
 * Composable body that lays out a text field. When the composer lets it run, it builds a size and
 * line-limit modifier, remembers an action tied to the state, and picks the selection edge that
 * moved since the last call. It then chooses a leading or trailing modifier by orientation and
 * chains all of these with the stored modifiers into a layout whose content is a TextFieldContent.
 * The previous selection lives in the shared LayoutState, so each call both reads and overwrites
 * it.
 */
package unnamed;

public final class DrawContentLambda implements Function2 {

   public final StateHolder state;
   public final TextStyle style;
   public final byte maxLines;
   private final int maxLinesValue;
   public final int minLines;
   public final LayoutState overflow;
   public final TextSelectionChange textStyle;
   public final DensityScale density;
   public final Modifier2 padding;
   public final Modifier2 background;
   public final Modifier2 foreground;
   public final Modifier2 border;
   public final ShadowSpec shadow;
   public final TextFieldState fontFamily;
   public final boolean softWrap;
   public final UnaryFunction onClick;
   public final LongClickHandler onLongClick;
   public final DensityHolder semantics;

   public DrawContentLambda(StateHolder state, TextStyle style, int maxLines, int minLines, LayoutState overflow, TextSelectionChange textStyle, DensityScale density, Modifier2 padding, Modifier2 background, Modifier2 foreground, Modifier2 border, ShadowSpec shadow, TextFieldState fontFamily, boolean softWrap, UnaryFunction onClick, LongClickHandler onLongClick, DensityHolder semantics) {
      this.state = state;
      this.style = style;
      this.maxLines = (byte) maxLines;
      this.maxLinesValue = maxLines;
      this.minLines = minLines;
      this.overflow = overflow;
      this.textStyle = textStyle;
      this.density = density;
      this.padding = padding;
      this.background = background;
      this.foreground = foreground;
      this.border = border;
      this.shadow = shadow;
      this.fontFamily = fontFamily;
      this.softWrap = softWrap;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.semantics = semantics;
   }

   @Override
   public final Object invoke(Object compose, Object import2) {
      ComposerImpl composer = (ComposerImpl) compose;
      int any = (int) import2;

      // Bit 0 and the low two bits of the changed flags decide whether to run. The second argument
      // is false only when those two bits equal 2; when shouldExecute returns false, the group is
      // skipped in the else branch.
      if (composer.shouldExecute(any & 1, (3 & any) != 2)) {

         StateHolder state = this.state;
         float width = ((ComparableFloat) state.width.getValue()).value;
         Modifier2 m1 = ModifierOffset.minSize(Modifiers.INSTANCE, width, 0.0F, 2);


         int maxLines = this.maxLinesValue;
         int minLines = this.minLines;
         SizeModifier.checkLines(maxLines, minLines);
         TextStyle style = this.style;
         // The line-limit modifier is added unless the pair is exactly (1, Integer.MAX_VALUE).
         if (maxLines != 1 || minLines != Integer.MAX_VALUE) {
            m1 = m1.then(new LineLimitModifier(style, maxLines, minLines));
         }

         boolean any2 = composer.changedInstance(state);

         // The action is rebuilt only when the state instance changed or nothing has been
         // remembered yet, so it survives recompositions with the same state.
         Object any3 = composer.rememberedValue();
         if (any2 || any3 == ComposerEmpty.EMPTY) {
            any3 = new AdLoadCallback(state, (byte) 24);
            composer.updateRememberedValue(any3);
         }
         ActionFunction action = (ActionFunction)any3;

         LayoutState overflow = this.overflow;
         Orientation orientation = (Orientation) overflow.orientation.getValue();
         TextSelectionChange textStyle = this.textStyle;
         long selectionRange = textStyle.selection;

         int zeroRange = ComposeIntConstants.ZERO;
         // The selection packs its start in the high 32 bits and its end in the low 32 bits. The
         // start is used if it moved; if not, the end is used if it moved; if neither moved, the
         // value falls back to ComposeIntConstants.min of the range. For example, previous (3,5)
         // and current (3,8) give 8.
         int start = (int) (selectionRange >> 32);
         long range = overflow.previousSelection;

         if (start == (int) (range >> 32)) {
            start = (int) (selectionRange & 4294967295L);
            if (start == (int) (range & 4294967295L)) {
               start = ComposeIntConstants.min(selectionRange);
            }
         }
         // This store must come after the comparison above; storing earlier would make both edges
         // look unchanged on every call.
         overflow.previousSelection = textStyle.selection;

         TextRange range1 = textStyle.text;
         DensityScale density = this.density;
         TextMeasure resolved = TextLayouts.transform(density, range1);
         // Ordinal 0 uses a LeadingModifier and 1 a TrailingModifier; any other value ends the
         // call with null.
         int ordinal = orientation.ordinal();
         Modifier2 m2;
         if (ordinal != 0) {
            if (ordinal != 1) {
               Unreachable.noWhenBranch();
               return null;
            }
            m2 = new TrailingModifier(overflow, start, resolved, action);
         } else {
            m2 = new LeadingModifier(overflow, start, resolved, action);
         }

         final TextFieldContent composable = new TextFieldContent(fontFamily, state, softWrap, onClick, textStyle, onLongClick, semantics, minLines);

         // The chain keeps this order, so the size and line limits precede the stored modifiers
         // and the shadow comes last.
         dropShadow.layout(ShapeBuilder.build(m1)
                         .then(m2)
                         .then(padding)
                         .then(background)
                         .then(new StyleModifier(style))
                         .then(foreground)
                         .then(border)
                         .then(new ShadowModifier(shadow)),
                  ComposableLambdas.lambda(1412697320, composable, composer), composer, 48);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit2.INSTANCE;
   }
}
