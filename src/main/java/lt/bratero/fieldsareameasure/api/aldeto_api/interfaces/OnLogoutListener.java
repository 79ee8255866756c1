package lt.bratero.fieldsareameasure.api.aldeto_api.interfaces;

/**
 * Interface definition for a callback to be invoked when FAM API logouts user.
 */
public interface OnLogoutListener {

    /**
     * Interface callback listener to logout.
     */
    void onLogout();
}
