/*
 * An Android service that hands the account authenticator's binder to AccountManager. Dependency
 * injection is wired by hand through a Hilt-generated component. onCreate injects
 * mAccountAuthenticator before any bind can use it.
 */
package lt.bratero.fieldsareameasure.login

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class FamAuthenticatorService : Service(), GeneratedComponentManager<Any> {
    lateinit var mAccountAuthenticator: FamAccountAuthenticator
    val componentLock = Any()
    override fun onBind(intent: Intent): IBinder? {
        return when(intent.action) {
            // Only the authenticator intent action gets the binder. Any other bind returns null.
            android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT-> mAccountAuthenticator.iBinder
            else -> null
        }
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so mAccountAuthenticator is set before onBind can
        // read it.
        injectIfNecessary()
        super.onCreate()
    }
    // Set once the dependencies have been injected
    var injected = false
    private fun injectIfNecessary() {
        if (!injected) {
            injected = true
            (generatedComponent() as FamAuthenticatorService_GeneratedInjector).injectFamAuthenticatorService(this)
        }
    }

    // Created lazily on first use, guarded by componentLock
    @Volatile
    var componentManager: ServiceComponentManager?=null

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
