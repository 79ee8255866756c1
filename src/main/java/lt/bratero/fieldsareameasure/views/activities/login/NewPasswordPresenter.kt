/*
 * Presenter for the new-password view, adding nothing beyond the base presenter.
 */
package lt.bratero.fieldsareameasure.views.activities.login

class NewPasswordPresenter(mView: NewPasswordViewInterface) : BaseActivityPresenter<NewPasswordViewInterface>(mView) {

}
