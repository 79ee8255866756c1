/*
 * Holds one validation message: the field key in input, its display label in inputName, and the
 * message text in error.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

public class InputError {

    public String error;
    public String input;
    public String inputName;

    public InputError(){

    }

    public InputError(String input, String inputName, String error){
        this.input = input;
        this.inputName = inputName;
        this.error = error;

    }
}
