/*
 * Lays out text as a measuring node. The constructor publishes non-measure inputs to the
 * controller of a shared TextLayoutState. Each measure call adds the measure inputs, gets a layout
 * from the controller, sizes the child to exactly that size, and reports the line height and the
 * first and last baselines. Layer changes are copied into the same state. measure fails unless
 * non-measure inputs were stored first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MeasuredLayoutNode extends ModifierNodeBase implements MeasuringNode, LayerAwareNode, LayoutAwareNode {
   public Map alignmentValues;
   public TextLayoutState state;
   public boolean reportLineHeight;
   public final DetachableItem detachable;

   public MeasuredLayoutNode(TextLayoutState state, TextInputState inputState, TextLayout layout, boolean reportLineHeight, TextStyleHolder style) {
      this.state = state;
      this.reportLineHeight = reportLineHeight;
      DetachableItem item = new DetachableItem(state.attachment);
      this.addChild(item);
      this.detachable = item;
      TextLayoutState currentState = this.state;
      boolean report = this.reportLineHeight;
      MeasureController controller = currentState.controller;
      NonMeasureInputs inputs = new NonMeasureInputs(inputState, layout, report, !report, style.kind == 4);
      controller.nonMeasureInputs.setValue(inputs);
   }

   @Override
   public final MeasureOutcome measure(MeasureResultScope scope, MeasurableItem measurable, long constraints) {
      TextLayoutState state = this.state;
      LayoutDirectionValue layoutDirection = scope.getLayoutDirection();
      FontLoaderApi fontLoader = (FontLoaderApi) NodeLocals.read(this, LocalKeys.FONT_LOADER);
      MeasureController controller = state.controller;
      MeasureInputs inputs = new MeasureInputs(scope, layoutDirection, fontLoader, constraints);
      // Measure inputs are stored before layout runs, so the controller sees the current
      // constraints, direction and font loader.
      controller.measureInputs.setValue(inputs);
      NonMeasureInputs nonMeasureInputs = (NonMeasureInputs) controller.nonMeasureInputs.getValue();
      if (nonMeasureInputs != null) {
         UiState result = controller.layoutWithNewMeasureInputs(nonMeasureInputs, inputs);
         long size = result.size;
         // Size is packed as width in the high and height in the low 32 bits.
         int width = (int) (size >> 32);
         // Example: size 0x0000006400000032 gives width 100 and height 50.
         int height = (int) (size & 0xffffffffL);
         // Minimum and maximum are equal, so the child is measured to exactly width by height.
         MeasuredItem placeable = measurable.measure(PointEditorComposables.fixedConstraints(width, width, height, height));
         TextLayoutState currentState = this.state;
         float lineHeight = this.reportLineHeight ? scope.toPx(UnitConversions.toFloat(result.textLayout.lineHeight(0))) : 0.0F;
         currentState.lineHeightState.setValue(new FloatValue(lineHeight));
         Map values = this.alignmentValues;
         if (values == null) {
            // The map is created once and reused across passes, and each pass overwrites both
            // baseline keys.
            values = new LinkedHashMap(2);
         }

         // Math.round rounds halves up, so a baseline of 12.5 becomes 13.
         values.put(BaselineKeys.FIRST, Math.round(result.firstBaseline));
         values.put(BaselineKeys.LAST, Math.round(result.lastBaseline));
         this.alignmentValues = values;
         return scope.layout(width, height, values, new LayoutClickHandler(placeable, (byte) 17));
      }
      StateChecks.fail("Called layoutWithNewMeasureInputs before updateNonMeasureInputs");
      Failures.unreachable();
      return null;
   }

   @Override
   public final void onLayerChanged(LayerHandle layer) {
      this.state.layerState.setValue(layer);
   }
}
