/*
 * Holds the email and product for a password reset request, set only through the constructor.
 */
package lt.aldeto.libraries.account_sdk.api.models;

public class ResetPasswordModel {
    private String email;
    private String product;

    public ResetPasswordModel(String email, String product) {
        this.email = email;
        this.product = product;
    }
}
