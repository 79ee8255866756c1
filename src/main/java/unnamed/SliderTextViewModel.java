/*
 * Dialog content showing a label, an optional error caption, and a text field whose hint shows the
 * allowed range, such as "(0 - 100)" for the default valueRange. Text edits go to onTextChanged
 * through a callback kept in the composer. Starting the dialog clears hintText.
 */
package unnamed;

import android.text.TextUtils;

public final class SliderTextViewModel extends ComposeDialog {

    public oh6 valueRange = new oh6(0, 100);
    public final qi6 errorText = qxg.b(null);
    public final qi6 labelText = qxg.b(null);
    public final qi6 inputText = qxg.b("");
    public final qi6 hintText = qxg.b(null);
    public Integer selectedIndex;
    public xc scope;

    public SliderTextViewModel(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void renderContent(int changed, g51 composer) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(1318555286);
        // With changed 0 and i(this) false, flags is 2, so the second argument to P is false. When
        // P returns false, S() runs instead of the body.
        int flags = (composerImpl.i(this) ? 4 : 2) | changed;

        if(composerImpl.P(flags & 1, (flags & 3) != 2)) {
            String label = (String)labelText.getValue();
            ScreenComponents.Subtitle(0, 2, composerImpl, null, label == null ? "" : label);

            // Each branch opens its own Y key and closes it with q(false), even when nothing is
            // drawn.
            if(!TextUtils.isEmpty((String)errorText.getValue())) {
                composerImpl.Y(-690263083);
                String error = (String)errorText.getValue();
                ScreenComponents.Caption(0, 0, composerImpl, null, error != null ? error : "");
                composerImpl.q(false);
            } else {
                composerImpl.Y(-690210228);
                composerImpl.q(false);
            }

            String input = (String)inputText.getValue();
            boolean selfChanged = composerImpl.i(this);
            Object callback = composerImpl.M();
            // A new FunctionAdapter bound to onTextChanged is made only when i(this) reports a
            // change or the slot from M() still holds f51.a. It is stored with h0 for later
            // renders.
            if(selfChanged || callback == f51.a) {
                FunctionAdapter textChanged = new FunctionAdapter(1, this, SliderTextViewModel.class, "onTextChanged", "onTextChanged(Ljava/lang/String;)V", 0, (byte) 24);
                composerImpl.h0(textChanged);
                callback = textChanged;
            }

            te4 onTextChanged = (te4) callback;
            oh6 range = this.valueRange;
            Object min = range.a;
            Object max = range.b;
            String rangeText = "(" + min + " - " + max + ")";
            String hint = (String)hintText.getValue();
            ScreenComponents.DetailRow(input, (ab3) onTextChanged, null, "", rangeText, hint, 3, false, 0.0F, composerImpl, 1575936, 388);
            ScreenComponents.ContentColumn(null, qrd.g(-1864351523, new ComposeLambda(this, (byte) 0), composerImpl), composerImpl, 48);
        } else {
            composerImpl.S();
        }

        ma7 recomposeScope = composerImpl.s();
        if(recomposeScope != null) {
            // When s() returns a scope, a SelectionListener carrying the same changed value is set
            // on it.
            recomposeScope.d = new SelectionListener(this, changed, (byte) 0);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        hintText.setValue(null);
    }
}
