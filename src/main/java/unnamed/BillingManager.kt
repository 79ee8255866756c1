/*
 * Wraps a billing client behind suspend calls and two state holders. The constructor creates the
 * client through clientFactory and starts its connection with this object as listener. It also
 * runs coroutines on a four-thread scope, one of which collects purchaseState merged with
 * updateChannel. The connection callback d and recreateClientIfClosed write connection status into
 * purchaseState, while acknowledgePurchases writes its outcome into acknowledgeState.
 * consumePurchase, queryPurchases and queryProductDetails first go through connect, which replaces
 * a closed client, and then suspend on the e() of a bpd.a() object handed to the client.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import java.util.ArrayList
import java.util.concurrent.Executors

class BillingManager(factory: bc0, logger: fb9) : cc0 {
    /**
     * Set true only after a launch returns code 0; handlePurchases reads it to decide whether to
     * log, then clears it.
     */
    var launching = false
    val clientFactory: bc0
    val eventLogger: fb9
    /**
     * Holds mc0.a at start and after a client is recreated, kc0.a after a successful setup, and
     * lc0 wrapping the failing result otherwise.
     */
    val purchaseState: if8
    /**
     * Holds pc0.a until acknowledgePurchases runs; then oc0 for a failed query result, rc0 with a
     * token when purchases exist, or qc0.a for an empty list.
     */
    val acknowledgeState: if8
    val updateChannel: z48
    var billingClient: ac0
    var purchases: ArrayList<i27>
    val scope: mc1

    init {
        this.clientFactory = factory
        this.eventLogger = logger

        // Initialize state flows
        this.purchaseState = jf8.a(mc0.a)
        this.acknowledgeState = jf8.a(pc0.a)

        this.updateChannel = a58.b(0, 0, null, 7)

        // Create billing client
        billingClient = clientFactory.d(this)
        purchases = ArrayList()

        // Create thread pool executor and dispatcher
        val executor = Executors.newFixedThreadPool(4)
        val dispatcher = wk2(executor)

        // Create coroutine scope
        scope = fde.a(dispatcher)

        // Start the client connection
        billingClient.e(this)

        // Start state flow collection coroutine
        val stateFlow = jog.b(bd0(purchaseState, 0), updateChannel, gc0(4, null, 0))
        val callback = hc0(this, null, 0)
        // The merged flow is collected by hc0 variant 0 on the pool dispatcher, inside scope.
        uig.d(xig.c(s23(stateFlow, callback, 1), dispatcher), scope)

        // Launch the job
        hu.c(scope, null, null, hc0(this, null, 1), 3)
    }

    /**
     * Connects before checking the token, so a null token still recreates a closed client; it is
     * then reported through py2.f and null is returned.
     */
    suspend fun consumePurchase(token: String?): Any? {
        // Get billing client
        val billingClient = connect()
        if (token == null) {
            py2.f("Purchase token must be set")
            return null
        } else {
            val builder = aff()
            builder.b = token
            val consumeParams = builder
            val deferred = bpd.a()
            val listener = InternalConsumeResponseListener(5, false)
            val requestStorage = deferred
            listener.b = requestStorage
            billingClient.a(consumeParams, listener)
            return deferred.e()
        }
    }

    /**
     * Returns billingClient read after recreateClientIfClosed and the o7h.d wait with 10000L, so a
     * freshly created client is the one returned.
     */
    suspend fun connect(): zb0 {
        recreateClientIfClosed()

        o7h.d(10000L, m5(this, null, 4))

        return billingClient
    }

    suspend fun queryPurchases(): Any? {
        val queryParams = lg7(18)
        val client = connect() as ac0
        val contRef = bpd.a()
        val paramsRef = zn9()
        paramsRef.a = contRef

        val queryTask = yia(client, paramsRef, false, 4)
        val task = ac0.g(queryTask, 30000L, pdf(client, paramsRef, 18), client.h(), client.f())

        // When ac0.g yields no task, the client.k() result is logged with t(25, 9, ...) and passed
        // through x to paramsRef, the holder of contRef.
        if (task == null) {
            val result = client.k()
            client.t(25, 9, result)
            paramsRef.x(result, vbd.f)
        }

        return contRef.e()
    }

    suspend fun acknowledgePurchases(purchasesResult: j27): Any? {
        // A non-zero query code stores oc0 and returns at once, leaving purchases unchanged. Each
        // state write reads value and retries k from it until k reports success.
        if (purchasesResult.a.a != 0) {
            var current: Any?
            do {
                current = acknowledgeState.value
            } while (!acknowledgeState.k(current, oc0(purchasesResult.a)))
            return mc9.a
        }

        // Check if purchases need acknowledgment
        for (item in purchasesResult.b) {
            val purchaseItem = item as i27
            // Because the default is true, a purchase whose data has no acknowledged field is
            // skipped just like one already acknowledged.
            if (purchaseItem.c.optBoolean("acknowledged", true)) {
                continue
            }
            val pa = ge.u.b(ge.u3).b(ge.a0)
            eventLogger.b(pa, null)
            val tokenString = purchaseItem.a()
            // Each token suspends in consumePurchase in turn; a non-zero code is logged and
            // reported, but the loop goes on.
            val ackResult = consumePurchase(tokenString) as ed0
            if (ackResult.a != 0) {
                eventLogger.c(ge.u.b(ge.v3).b(ge.s3), "responseCode", ackResult.a)
                qy2.a().c(Exception(lb8.n(ackResult.a, "Failed to acknowledge Purchase code: ")))
            } else {
                eventLogger.b(ge.u.b(ge.v3).b(ge.t3), null)
            }
        }

        val purchaseList = purchasesResult.b
        // The stored list is replaced even when some items above failed.
        purchases = zz0.g0(purchaseList)
        if (!purchaseList.isEmpty()) {
            var current: Any?
            var firstToken: String
            do {
                current = acknowledgeState.value
                firstToken = (zz0.D(purchaseList) as i27).a()
            } while (!acknowledgeState.k(current, rc0(firstToken)))
        } else {
            var current: Any?
            do {
                current = acknowledgeState.value
            } while (!acknowledgeState.k(current, qc0.a))
        }

        return mc9.a
    }

    /**
     * Reads client.b under the client's lock a; only state 3, which the log text calls closed,
     * triggers recovery. purchaseState is reset to mc0.a before the new client starts connecting,
     * so a later d call is not overwritten.
     */
    fun recreateClientIfClosed() {
        // Check if client is closed
        val client = billingClient
        val clientState = synchronized(client.a) {
            client.b
        }

        if (clientState.toInt() != 3) {
            return
        }

        Log.e("BillingManager", "error: trying to do billing request using closed billing client.")
        qy2.a().c(Exception("error: trying to do billing request using closed billing client."))
        var current: Any?
        do {
            current = purchaseState.value
        } while (!purchaseState.k(current, mc0.a))
        billingClient = clientFactory.d(this)
        billingClient.e(this)
    }

    /**
     * Code 0 logs success and stores kc0.a; any other code logs responseCode and stores lc0
     * carrying the whole result.
     */
    override fun d(billingResult: ed0) {
        // Check whether the response code is OK.
        if (billingResult.a == 0) {
            // The connection was successful.
            eventLogger.b(ge.u.b(ge.q3).b(ge.t3), null)
            var current: Any?
            do {
                current = purchaseState.value
            } while (!purchaseState.k(current, kc0.a))
        } else {
            // Failed
            eventLogger.c(ge.u.b(ge.q3).b(ge.s3), "responseCode", billingResult.a)
            var current: Any?
            do {
                current = purchaseState.value
            } while (!purchaseState.k(current, lc0(billingResult)))
        }
    }

    /**
     * Only logs; purchaseState stays as it was.
     */
    override fun i() {
        Log.w("BillingManager", "billing service disconnected")
    }

    // Launches the purchase flow for the given product details and optional offer token
    fun launchPurchaseFlow(activity: Activity?, productDetails: bx6, offerToken: String?) {
        // The launch below uses billingClient directly, without connect, so a closed client is
        // replaced here first.
        recreateClientIfClosed()

        val builder = p14(5, false)
        builder.b = productDetails

        // The offer id from productDetails.a() is the default. A non-null offerToken overrides it,
        // and an empty one aborts through py2.f.
        if (productDetails.a() != null) {
            productDetails.a()?.a?.let { offerId ->
                builder.c = offerId
            }
        }

        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                py2.f("offerToken can not be empty")
                return
            }
            builder.c = offerToken
        }

        if (builder.b != null) {
            val list = ArrayList<ec0>(a01.j(ec0(builder)))

            if (!list.isEmpty()) {
                for (param in list) {
                    if (param == null) {
                        py2.f("ProductDetailsParams cannot be null.")
                        return
                    }
                }

                val obj = fc0()
                // True when the first product's data has a non-empty packageName.
                obj.a = !((list[0] as ec0).a.b.optString("packageName").isEmpty())

                val hasOldToken = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                if (hasOldToken && !TextUtils.isEmpty(null)) {
                    py2.f("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    return
                }

                obj.c = ap3(10)
                obj.f = ArrayList()
                obj.b = true
                obj.e = nxc.r(list)

                val purchaseLaunchResult = billingClient.d(activity, obj)

                val logger = eventLogger
                val flowVal = ge.u.b(ge.v3).b(ge.C0)
                logger.b(flowVal, null)

                if (purchaseLaunchResult.a == 0) {
                    // Success path:
                    launching = true
                    logger.b(ge.u.b(ge.u3).b(ge.t3), null)
                } else {
                    // Failure path:
                    val responseCode = purchaseLaunchResult.a
                    val flowVal2 = ge.u.b(ge.u3).b(ge.s3)
                    logger.c(flowVal2, "responseCode", responseCode)
                }
            } else {
                py2.f("Details of the products must be provided.")
            }
        } else {
            // A null builder.b ends the call through y24.j, with no launch and no logging.
            y24.j("ProductDetails is required for constructing ProductDetailsParams.")
        }
    }

    // Coroutine function for querying product details
    suspend fun queryProductDetails(params: mxe): Any? {
        // Uses the same pattern as consumePurchase: the `is` listener holds the deferred, client.b
        // answers into it, and the call suspends on e().
        val client = connect()
        val bpRequester = bpd.a()
        val onQueryListener = `is`(2, false)
        onQueryListener.b = bpRequester

        client.b(params, onQueryListener)
        return bpRequester.e()
    }

    // Handles purchase updates
    fun handlePurchases(billingResult: ed0, purchases: List<*>?) {
        // Check if there are any purchases and a purchase is in progress
        if ((purchases?.size ?: 0) > 0 && launching) {
            // The event is logged only when the update carries purchases and a launch is pending.
            val eventName = ge.u.b(ge.w3).b(ge.t3)
            val resultCode = billingResult.a
            eventLogger.c(eventName, "responseCode", resultCode)
        }

        // Cleared on every update, so later updates do not log again.
        launching = false

        // The result and list are processed in an l0 coroutine on scope, so this callback returns
        // without waiting.
        hu.c(scope, null, null, l0(this, billingResult, purchases, null, 7), 3)
    }
}
