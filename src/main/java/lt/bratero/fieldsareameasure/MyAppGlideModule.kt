/*
 * Marks the app's Glide module, from which Glide generates the app's Glide API.
 */
package lt.bratero.fieldsareameasure

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
public class MyAppGlideModule : AppGlideModule()
