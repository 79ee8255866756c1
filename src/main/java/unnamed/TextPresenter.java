/*
 * Presenter that checks it is initialized, then forwards a text message to its view.
 */
package unnamed;

public final class TextPresenter extends BasePresenter {
    public final void showMessage(String message) {
        checkInitialized();
        ((PresenterView) this.target).display(message);
    }

    public TextPresenter(PresenterContext presenterContext) {
        super(presenterContext);
    }
}
