/*
 * Declares an injectable ViewModel that receives a SavedStateHandle and defines no other state or
 * behavior.
 */
package lt.bratero.fieldsareameasure.viewmodel.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


}
