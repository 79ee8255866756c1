/*
 * Request body for the password-reset call: the email and product strings are set once in the
 * constructor, and the class has no getters or setters.
 */
package lt.aldeto.libraries.account_sdk.use_case.reset_password;

public class ResetPasswordModel {

    private String email;
    private String product;

    public ResetPasswordModel(String email, String product) {
        this.email = email;
        this.product = product;
    }
}
