/*
 * Declares a Dagger module that contributes no bindings.
 */
package lt.bratero.fieldsareameasure.di.activity

import dagger.Module

@Module
object MainActivityRetainedModule
