/*
 * Shows a dialog whose body switches between an editable form and two picker views, as chosen by
 * modeState. renderContent draws a subtitle that depends on the mode, then one of three bodies:
 * the form from renderForm, a selector row bound to themeState, or a color swatch bound to
 * colorState. goNext and setMode move between the modes, and setMode keeps backHandler's enabled
 * flag in step with the mode. onStart resets the text, helper text and mode on every start and
 * sets the theme color. onSetupComplete must run for backHandler to be registered with the back
 * dispatcher.
 */
package unnamed;

import android.content.Context;

public final class FormStateView extends ComposeDialog {
 public final AppSettings settings;

 /**
  * Color value pushed into themeState on each start; zero is the unset marker that onStart checks.
  */
 public int layoutMode;
 public boolean isNewItem;
 public String initialText;
 public boolean pendingReset;
 public final StateBox textState;
 public final IntState themeState;

 public Navigator navigator;
 public final StateBox modeState;
 public final IntState colorState;
 public final StateBox helperState;

 public FormSheet sheet;
 public ActionFunction onSubmit;
 public final BackPressCallback backHandler;

 public FormStateView(AppSettings settings, Context context) {
  super(context);
  this.settings = settings;
  initialText = "";
  textState = MutableStateFactory.mutableStateOf("");
  isNewItem = true;
  int defaultColor = ItemPickerUi.DEFAULT_COLOR;
  themeState = new IntState(defaultColor);
  backHandler = new BackPressCallback(this);
  modeState = MutableStateFactory.mutableStateOf(DialogState.FORM);
  colorState = new IntState(defaultColor);
  helperState = MutableStateFactory.mutableStateOf(null);
 }

 @Override public final void renderContent(int changedFlags, Composer composer) {
  ComposerImpl c = (ComposerImpl) composer;
  c.startRestartGroup(-414399780);
  // dirty merges 4 (this instance changed) or 2 (unchanged) with the caller's flags. For example,
  // an unchanged instance with changedFlags 0 gives dirty 2 and n 2, so shouldExecute is asked
  // with false and may skip the body.
  int dirty = (c.changed(this) ? 4 : 2) | changedFlags;
  int n = dirty & 3;
  boolean b = (n == 2);
  if (c.shouldExecute(dirty & 1, !b)) {
   // subtitle
   String s = (modeState.getValue() != DialogState.FORM) ? getContext().getString(2132017938) :
    (isNewItem ? getContext().getString(2132017396) : getContext().getString(2132017479));
   ScreenComponents.Subtitle(0, 2, c, null, (String) s);
   EmptyMarker e = ComposerDefaults.EMPTY;
   // Each branch opens a replace group with its own key, so slots remembered in one mode are not
   // reused by another.
   switch (((DialogState) modeState.getValue()).ordinal()) {
   case 0:
    c.startReplaceGroup(1193781159);
    renderForm(dirty & 0xe, c);
    c.endReplaceGroup(false);
    break;
   case 1:
    c.startReplaceGroup(1193782922);
    int theme = themeState.getValue();
    boolean textChanged = c.changed(this);
    Object textHandler = c.rememberedValue();
    // The handler is rebuilt only when this instance changed or the slot is still empty, so
    // recompositions keep the same callback object.
    if (textChanged || textHandler == e) {
     textHandler = new TextChangeHandler(this, (byte) 0);
     c.updateRememberedValue(textHandler);
    }
    UnaryFunction onText = (UnaryFunction) textHandler;
    boolean clickChanged = c.changed(this);
    Object clickHandler = c.rememberedValue();
    if (clickChanged || clickHandler == e) {
     clickHandler = new DialogClickHandler(this, (byte) 0);
     c.updateRememberedValue(clickHandler);
    }
    ItemPickerUi.RenderSelectorRow(theme, onText, (ActionFunction) clickHandler,
      PaddingModifier.paddingSymmetricDefault(ModifierCompanion.INSTANCE, 16.0F, 0.0F, 2), c, 3072, 0);
    c.endReplaceGroup(false);
    break;
   case 2:
    c.startReplaceGroup(1193799281);
    long color = ColorKt2.intToColorLong(colorState.getValue());
    boolean colorChanged = c.changed(this);
    Object colorHandler = c.rememberedValue();
    if (colorChanged || colorHandler == e) {
     // Remembered the same way as the handlers above and passed to renderColorSwatch as its
     // one-argument callback.
     colorHandler = new FormActionLambda(this, (byte) 11);
     c.updateRememberedValue(colorHandler);
    }
    GeometryUtil.renderColorSwatch(color, (UnaryFunction) colorHandler, null, c, 0);
    c.endReplaceGroup(false);
    break;
   default:
    c.startReplaceGroup(1193780660);
    c.endReplaceGroup(false);
    // A mode outside the three handled ordinals throws, and the return keeps ContentColumn from
    // rendering.
    Unreachable.throwUnsupported();
    return;
   }
   ScreenComponents.ContentColumn(null,
     ComposableLambdas.createLambda(-424090845, new LambdaDispatcher(this, (byte) 14), c),
     c, 48);
  } else {
   c.skipToGroupEnd();
  }
  RecomposeScope scope = c.endRestartGroup();
  if (scope != null) {
   // Captures this instance and the original changedFlags so the composer can rerun renderContent
   // on its own later.
   scope.block = new RecomposeBlock(this, changedFlags, (byte) 0);
  }
 }

 @Override
 public final void onSetupComplete() {
  BackDispatcher dispatcher = backDispatcher;
  BackCallback handler = backHandler;
  // The getClass calls act as null checks: a null dispatcher or handler throws
  // NullPointerException before addCallback runs.
  dispatcher.getClass();
  handler.getClass();
  dispatcher.addCallback(handler);
 }

 public final void renderForm(int changedFlags, Composer composer) {
  ComposerImpl c = (ComposerImpl) composer;
  c.startRestartGroup(-1738782134);
  int dirty = (c.changed(this) ? 4 : 2) | changedFlags;
  int n = dirty & 3;
  boolean b = (n == 2);
  if (!c.shouldExecute(dirty & 1, !b)) {
   c.skipToGroupEnd();
  } else {
   ModifierCompanion modifier = ModifierCompanion.INSTANCE;
   // DetailRow gets the current text and, when helperState is non-null, that string as helper
   // text; edits flow back through handler variant 1.
   String text = (String) textState.getValue();
   boolean textChanged = c.changed(this);
   Object textHandler = c.rememberedValue();
   EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
   if (textChanged || textHandler == emptyMarker) {
    textHandler = new TextChangeHandler(this, (byte) 1);
    c.updateRememberedValue(textHandler);
   }
   UnaryFunction onText = (UnaryFunction) textHandler;
   String label = getContext().getString(2132017768);
   ScreenComponents.DetailRow(text, onText, null, label, null, (String) helperState.getValue(), 0, false, 0.0F, c, 0, 468);
   // Same string resource as the non-form subtitle, used here as a heading above the swatch.
   String title = getContext().getString(2132017938);
   Modifier2 titlePadding = PaddingModifier.paddingFromDefault(
     modifier, 26.0F, 16.0F, 26.0F, 0.0F, 8);
   TextStyle style = ((TextStyles2) c.consume(
     LocalTextColor.LocalTextStyle)).style;
   AppColors colors = (AppColors) c.consume(LocalColors.LocalAppColors);
   TextComposable.render(title, titlePadding, colors.textColor, 0L, null, null, 0L, null, null, 0L, 0,
     false, 0, 0, style, c, 48, 0, 0x1FFF8);
   Modifier2 swatch = PaddingModifier.paddingFromDefault(
     ModifierOffset.fillMaxWidth(modifier, 1.0F), 26.0F, 8.0F, 26.0F, 0.0F, 8);
   // The swatch is a full-width box 50 units tall, filled with themeState's color; tapping it runs
   // handler variant 2.
   long color = ColorKt2.intToColorLong(themeState.getValue());
   swatch = BackgroundModifier.withTimeout(ModifierOffset.height(swatch, 50.0F), color,
     ColorFilter2.DEFAULT);
   boolean clickChanged = c.changed(this);
   Object clickHandler = c.rememberedValue();
   if (clickChanged || clickHandler == emptyMarker) {
    clickHandler = new DialogClickHandler(this, (byte) 2);
    c.updateRememberedValue(clickHandler);
   }
   BoxLayouts.Box(CommonHelpers.iconButton(15, (ActionFunction) clickHandler, swatch, null, false), c, 0);
  }
  RecomposeScope scope = c.endRestartGroup();
  if (scope != null) {
   scope.block = new RecomposeBlock(this, changedFlags, (byte) 1);
  }
 }

 public final void goNext() {
  DialogState mode = (DialogState) modeState.getValue();
  int n = mode.ordinal();
  switch (n) {
   case 0:
    // In the form mode, moving on replaces the dialog content through a click handler and leaves
    // modeState as it is.
    setContentProvider(new DialogClickHandler(this, (byte) 1));
    break;
   // The second mode goes back to FORM, and the third goes to PRESETS rather than straight to the
   // form.
   case 1:
    setMode(DialogState.FORM);
    break;
   case 2:
    setMode(DialogState.PRESETS);
    break;
   default:
    Unreachable.throwUnsupported();
  }
 }

 public final void setMode(DialogState mode) {
  modeState.setValue(mode);
  boolean b = mode != DialogState.FORM;
  BackCallback n = backHandler;
  // The handler is enabled only outside FORM; its callback, when set, is run after each mode
  // change.
  n.enabled = b;
  ActionFunction os = n.callback;
  if (os != null) {
   os.invoke();
  }
 }

 @Override
 public final void onStart() {
  super.onStart();
  String s = initialText;
  // Throws NullPointerException if initialText was set to null.
  s.getClass();
  textState.setValue(s);
  helperState.setValue(null);
  setMode(DialogState.FORM);
  pendingReset = false;
  // the color is chosen once and kept for later openings
  if (layoutMode == 0) {
   // With compact settings a random item's color is used; otherwise the default color is used.
   layoutMode = (settings.compact) ? ItemPickerUi.randomItem() : ItemPickerUi.DEFAULT_COLOR;
  }
  themeState.setValue(layoutMode);
 }
 }
