package unnamed

// Announces the sync, then keeps collecting the sync task's results.
public suspend fun AutoLoginViewModel.startSync() {
    eventFlow.emit(SyncEvent(PurchaseSuccessEvent(0)))
    val coroutineStart = mSyncTask.resultChannel
    coroutineStart.collect(CollectorAdapter(CollectorDefaults.DEFAULT, SuspendTaskContinuation(this, null, 0), 5))
}

// Reports an account mismatch when the signed-in e-mail differs from the profile's; otherwise logs in.
public suspend fun AutoLoginViewModel.checkSession() {
    sessionshifter = false
    val cwtString = account.currentPurchase()
    // Without a current purchase there is nothing to compare, so auto-login runs directly.
    if (cwtString != null) {
        val jwtSession = cwtString.jwtSession
        val email = jwtSession.email
        if (email != profileInfoModel.email) {
            // Returning here means a mismatch never reaches auto-login.
            eventFlow.emit(AccountMismatchEvent(email.orEmpty()))
            return
        }
    }
    performAutoLogin(sessionModel)
}
