/*
 * Composable top bar: a full-width row with the theme's action bar height and background color, an
 * optional clickable 56 dp icon, a 16 dp gap, then either a title or a spacer, each with weight 1.
 * TopBar follows the composer calling convention of packed changed flags, a defaults mask and a
 * restart scope. actionBarHeight remembers the height per context, and toRect unpacks two packed
 * float pairs into a rectangle.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class TopBarHelper {

   public static final StylePair styleA = new StylePair(new StyleSlot((byte) 12), new StyleSlot((byte) 29)),
           styleB = new StylePair(new StyleSlot((byte) 13), new StyleSlot((byte) 14)),
           styleC = new StylePair(new StyleSlot((byte) 15), new StyleSlot((byte) 16)),
           styleD = new StylePair(new StyleSlot((byte) 17), new StyleSlot((byte) 18)),
           styleE = new StylePair(new StyleSlot((byte) 19), new StyleSlot((byte) 20)),
           styleF = new StylePair(new StyleSlot((byte) 21), new StyleSlot((byte) 22)),
           styleG = new StylePair(new StyleSlot((byte) 23), new StyleSlot((byte) 24)),
           styleH = new StylePair(new StyleSlot((byte) 25), new StyleSlot((byte) 26)),
           styleI = new StylePair(new StyleSlot((byte) 27), new StyleSlot((byte) 28));

   public static UiModeManager uiModeManager;

   public static final void TopBar(Modifier2 modifier, String title, Icon2 icon, ActionFunction action, ComposeFunction3 composeFunction3, Composer composer, int changed, int defaults) {
      Icon2 currentIcon = icon;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-435263036);
      // Each parameter owns a 3-bit slot in the changed flags: title bits 3–5 (32 changed, 16
      // unchanged), icon bits 6–8 (256/128), action bits 9–11 (2048/1024). A defaulted parameter
      // gets its slot filled with a fixed value, such as 0x180 for the icon.
      int dirty = changed | 6;
      int titleDefault = defaults & 2;
      int dirty1;
      String currentTitle;
      if (titleDefault != 0) {
         dirty1 = changed | 0x36;
         currentTitle = title;
      } else {
         currentTitle = title;
         dirty1 = dirty | (composerImpl.changed(title) ? 32 : 16);
      }
      int iconDefault = defaults & 4;
      int dirty2;
      if (iconDefault != 0) {
         dirty2 = dirty1 | 0x180;
      } else {
         dirty2 = dirty1 | (((changed & 0x200) == 0 ? composerImpl.changed(icon) : composerImpl.changedInstance(icon)) ? 256 : 128);
      }
      int actionDefault = defaults & 8;
      int dirty3 = (actionDefault != 0 ? dirty2 | 0xc00 : dirty2 | (composerImpl.changedInstance(action) ? 2048 : 1024)) | 0x6000;
      ActionFunction currentAction;
      Modifier2 currentModifier;
      ComposeFunction3 currentActions;
      // 0x2493 keeps bit 0 and one bit per slot. It equals 0x2492 only when bit 0 is clear and
      // every slot carries its unchanged bit (16, 128, 1024 and so on), which is the only case
      // where the second argument is false.
      if (composerImpl.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
         if (titleDefault != 0) {
            currentTitle = null;
         }
         if (iconDefault != 0) {
            currentIcon = null;
         }
         EmptyMarker empty = ComposerEmpty.EMPTY;
         // The default action is created once and remembered, so recompositions reuse the same
         // instance.
         if (actionDefault != 0) {
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultAction((byte) 0);
               composerImpl.updateRememberedValue(remembered);
            }
            currentAction = (ActionFunction) remembered;
         } else {
            currentAction = action;
         }
         Modifiers base = Modifiers.INSTANCE;
         // Fills the width and takes the theme's action bar height in dp, then paints the
         // background with a rectangle shape.
         Modifier2 sized = ModifierOffset.height(ModifierOffset.fillWidth(base, 1.0F), actionBarHeight(composerImpl));
         LocalKey colorsKey = LocalColors.KEY;
         Modifier2 background = BackgroundModifier.background(sized, ((AppColors) composerImpl.consume(colorsKey)).background, RectShape.INSTANCE);
         VerticalAlignment verticalCenter = Alignments.verticalCenter;
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, verticalCenter, composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalMap localMap = composerImpl.currentLocalMap();
         Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, background);
         UiNode.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         // On first composition (inserting) the node is created; on later passes the existing node
         // is reused.
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
         Updater.set(composerImpl, setPolicy, rowPolicy);
         NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
         Updater.set(composerImpl, setLocals, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
         Updater.set(composerImpl, setKeyHash, keyHashValue);
         NodeUpdater attach = UiNodeSetters.ATTACH;
         Updater.update(composerImpl, attach);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         Updater.set(composerImpl, setModifier, materialized);
         if (currentIcon != null) {
            // Distinct replace-group keys for the icon and no-icon branches keep their slots
            // separate when the icon appears or disappears.
            composerImpl.startReplaceGroup(-678759206);
            Modifier2 iconSize = ModifierOffset.size(base, 56.0F);
            Object source = composerImpl.rememberedValue();
            // The click runs the current action; a stored interaction source is reused, and
            // otherwise one is remembered.
            Modifier2 clickable = Clickables.clickable(iconSize, (InteractionSource) (source == empty ? Helpers.rememberSource(composerImpl) : source), Ripples.ripple(24.0F, 4, 0L, false), false, null, currentAction, 28);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
            int iconKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap iconLocalMap = composerImpl.currentLocalMap();
            Modifier2 iconModifier = ModifierMaterializer.materialize(composerImpl, clickable);
            composerImpl.startNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(constructor);
            } else {
               composerImpl.useNode();
            }
            Updater.set(composerImpl, setPolicy, boxPolicy);
            Updater.set(composerImpl, setLocals, iconLocalMap);
            Helpers.setKeyHash(iconKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            Updater.set(composerImpl, setModifier, iconModifier);
            // dirty3 >> 6 & 0xe moves the icon's slot (bits 6–8) into the callee's first parameter
            // slot (bits 1–3), passing on whether the icon changed.
            Icons.icon(currentIcon, null, null, ((AppColors) composerImpl.consume(colorsKey)).content, composerImpl, 0x38 | dirty3 >> 6 & 0xe, 4);
            // end(true) closes the box node and end(false) closes the replace group, in reverse
            // order of opening.
            composerImpl.end(true);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-678136478);
            composerImpl.end(false);
         }
         Spacers.spacer(composerImpl, ModifierOffset.width(base, 16.0F));
         RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
         if (currentTitle != null) {
            composerImpl.startReplaceGroup(-677915200);
            TextStyle titleStyle = ((Typography) composerImpl.consume(LocalTypography.KEY)).titleStyle;
            long contentColor = ((AppColors) composerImpl.consume(colorsKey)).content;
            // dirty3 >> 3 & 0xe likewise forwards the title's change bits as the text's first
            // slot. Weight 1 makes the title take the space left after the icon and gap.
            Texts.text(currentTitle, rowScope.weight(base, 1.0F, true), contentColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composerImpl,
                    dirty3 >> 3 & 0xe, 24960, 110584);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-677619057);
            // Without a title, a spacer with the same weight keeps the row filled.
            Spacers.spacer(composerImpl, rowScope.weight(base, 1.0F, true));
            composerImpl.end(false);
         }
         Integer actionsChanged = 54;
         currentActions = EmptyContent.INSTANCE;
         currentActions.render(rowScope, composerImpl, actionsChanged);
         // Closes the row node opened above.
         composerImpl.end(true);
         currentModifier = base;
      } else {
         // When the body is skipped, the incoming arguments are kept for the restart scope.
         composerImpl.skipToGroupEnd();
         currentModifier = modifier;
         currentAction = action;
         currentActions = composeFunction3;
      }
      // A non-null scope gets a TopBarRecompose, built from the resolved arguments and the
      // original flags, as its restart value.
      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.restart = new TopBarRecompose(currentModifier, currentTitle, currentIcon, currentAction, currentActions, changed, defaults);
      }
   }

   /**
    * Resolves the theme's action bar size once per context and remembers it. The attribute
    * resolves to whole pixels, which are divided by display density to give dp; for example, 168
    * px at density 3.0 gives 56. If the attribute is missing, 56 is used.
    */
   public static final float actionBarHeight(Composer composer) {
      LocalKey contextKey = LocalResources.CONTEXT;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      Context context = (Context) composerImpl.consume(contextKey);
      boolean contextChanged = composerImpl.changed(context);
      Object obj = composerImpl.rememberedValue();

      if (contextChanged || obj == ComposerEmpty.EMPTY) {
         TypedValue value = new TypedValue();
         float height;
         if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            height = TypedValue.complexToDimensionPixelSize(value.data, displayMetrics) / displayMetrics.density;
         } else {
            height = 56.0F;
         }
         obj = new ComparableFloat(height);

         composerImpl.updateRememberedValue(obj);
      }

      float actionBarHeight = ((ComparableFloat) obj).value;

      return actionBarHeight;
   }

   /**
    * offset and size each pack two floats as raw bits, with x or width in the high 32 bits and y
    * or height in the low 32 bits. For example, offset (10, 20) with size (30, 40) gives left 10,
    * top 20, right 40, bottom 60.
    */
   public static final Rect2 toRect(long offset, long size) {
      float left = Float.intBitsToFloat((int) (offset >> 32));
      float top = Float.intBitsToFloat((int) (offset & 4294967295L));
      float offsetX = Float.intBitsToFloat((int) (offset >> 32));
      float right = Float.intBitsToFloat((int) (size >> 32)) + offsetX;

      float offsetY = Float.intBitsToFloat((int) (offset & 4294967295L));
      float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + offsetY;

      return new Rect2(left, top, right, bottom);
   }
}
