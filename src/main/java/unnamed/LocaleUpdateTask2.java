/*
 * Applies a chosen locale to an ErrorHost view model, with the action picked by kind, and returns
 * Unit in every case.
 */
package unnamed;

import java.util.Locale;

public final class LocaleUpdateTask2 implements ValueProducer {
    public final byte kind;

    public final ErrorHost viewModel;
    public final Locale locale;

    public LocaleUpdateTask2(ErrorHost viewModel, Locale locale, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.locale = locale;
    }

    @Override
    public Object invoke() {
        Unit2 result = Unit2.INSTANCE;

        // Kinds 0 and 1 do the same thing: store the locale and hide the picker. Any other kind
        // only passes the locale to onLocaleSelected when one is set, and leaves selectedLocale
        // and pickerVisible unchanged.
        switch (kind) {
            case 0:
                viewModel.selectedLocale.setValue(locale);
                viewModel.pickerVisible.setValue(Boolean.FALSE);
                break;
            case 1:
                viewModel.selectedLocale.setValue(locale);
                viewModel.pickerVisible.setValue(Boolean.FALSE);
                break;
            default:
                // Hand the locale to the selection listener, if any
                ActionHandler handler = (ActionHandler) viewModel.onLocaleSelected;
                if (handler != null) {
                    handler.invoke(locale);
                }
                break;
        }
        return result;
    }
}
