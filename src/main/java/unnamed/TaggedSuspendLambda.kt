/*
 * Runs many suspend bodies through one SuspendLambda subclass. invoke builds a fresh copy through
 * create, bound to the caller's continuation, and runs its invokeSuspend, which dispatches on
 * label. Labels 0 to 13 each have a body, and every other label runs the last one. Most bodies
 * cast payload to the type they need, set resumed before their first suspending call and, when
 * re-entered, use the delivered result instead of calling again. Label 13 never suspends and uses
 * resumed as its Boolean argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas sharing one class: [label] selects the body, [payload] is the captured value.
 */
class TaggedSuspendLambda(
    val payload: Any?,
    completion: Continuation<Any?>?,
    val label: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Set once the body has started; for label 13 it holds the lambda's Boolean argument instead.
    var resumed = false

    /**
     * Each label from 0 to 13 gets a copy with the same label, and any other label becomes 14.
     * value is only read for label 13, where it is cast to Boolean, so a null or non-Boolean value
     * fails here.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (label.toInt()) {
            0 -> TaggedSuspendLambda(payload, next, 0)
            1 -> TaggedSuspendLambda(payload, next, 1)
            2 -> TaggedSuspendLambda(payload, next, 2)
            3 -> TaggedSuspendLambda(payload, next, 3)
            4 -> TaggedSuspendLambda(payload, next, 4)
            5 -> TaggedSuspendLambda(payload, next, 5)
            6 -> TaggedSuspendLambda(payload, next, 6)
            7 -> TaggedSuspendLambda(payload, next, 7)
            8 -> TaggedSuspendLambda(payload, next, 8)
            9 -> TaggedSuspendLambda(payload, next, 9)
            10 -> TaggedSuspendLambda(payload, next, 10)
            11 -> TaggedSuspendLambda(payload, next, 11)
            12 -> TaggedSuspendLambda(payload, next, 12)
            13 -> {
                TaggedSuspendLambda(payload, next, 13).apply {
                    this.resumed = (value as Boolean)
                }
            }
            else -> TaggedSuspendLambda(payload, next, 14)
        } as Continuation<Unit>
    }

    /**
     * Called as a two-argument function: the first argument goes to create as value, and the
     * second must be a Continuation or the cast fails. Label 3 always reports COROUTINE_SUSPENDED
     * and label 13 always reports Unit, whatever the body returned. Other labels pass the body's
     * result through.
     */
    override fun invoke(
        scope: Any?,
        completion: Any?
    ): Any? {
        // A fresh copy starts with resumed false, so each call runs its body from the start; for
        // label 13 it already holds the Boolean taken from scope.
        val created = create(scope, completion as Continuation<*>) as TaggedSuspendLambda
        return when (label.toInt()) {
            3 -> {
                created.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            13 -> {
                created.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> created.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * getOrThrow rethrows any exception the awaited call resumed with, before any label runs. A
     * body that passes COROUTINE_SUSPENDED up is later re-entered here with the awaited value in
     * result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        when (label.toInt()) {
            0 -> {
                // Label 0 requests the upgrade products once. It then writes an error alert, or a
                // three-plan price list, into uiState with compareAndSet retry loops.
                val vm = payload as ProfileUpgradeFragment
                val state = vm.uiState
                val productsResult = if (resumed) value else {
                    val request = vm.mGetProductsTask.productsRequest()
                    resumed = true
                    val awaited = FlowAwait.awaitValue(request, this)
                    if (awaited === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    awaited
                }
                when (productsResult) {
                    is ErrorResult -> {
                        val analytics = vm.uiAnalytics
                        val event = AnalyticsEvents.PRO_AD_DIALOG
                            .withSubEvent(AnalyticsEvents.SHOW_ERROR)
                        analytics.logParam(event, "status", productsResult.status.toString())
                        // The loop re-reads the state and retries until compareAndSet succeeds, so
                        // a concurrent write between read and write is not overwritten.
                        do {
                            val old = state.value
                            val current = old as ViewState
                            val alert = AlertMessage(
                                2132017590,
                                arrayOf<String>().asList()
                            )
                        } while (!state.compareAndSet(
                            old, current.withMessage(alert)
                        ))
                    }
                    is BillingErrorResult -> {
                        val analytics = vm.uiAnalytics
                        val event = AnalyticsEvents.PRO_AD_DIALOG
                            .withSubEvent(AnalyticsEvents.SHOW_ERROR)
                        val billingResult = productsResult.billingResult
                        analytics.logParam(event, "responseCode", billingResult.responseCode)
                        do {
                            val old = state.value
                            val current = old as ViewState
                            // Code 3 picks a different alert than every other code. The code's
                            // name is appended in parentheses: code 12 gives " (NETWORK_ERROR)",
                            // and an unmapped code such as 9 gives " (UNKNOWN_9)".
                            val code = billingResult.responseCode
                            val alert = AlertMessage(
                                if (code == 3) 2132017267
                                else 2132017590,
                                arrayOf<String>().asList()
                            )
                            val messageResult = MessageResult(
                                " (" +
                                    with(code) {
                                        when (this) {
                                            -3 -> "SERVICE_TIMEOUT"
                                            -2 -> "FEATURE_NOT_SUPPORTED"
                                            -1 -> "SERVICE_DISCONNECTED"
                                            0 -> "OK"
                                            1 -> "USER_CANCELED"
                                            2 -> "SERVICE_UNAVAILABLE"
                                            3 -> "BILLING_UNAVAILABLE"
                                            4 -> "ITEM_UNAVAILABLE"
                                            5 -> "DEVELOPER_ERROR"
                                            6 -> "ERROR"
                                            7 -> "ITEM_ALREADY_OWNED"
                                            8 -> "ITEM_NOT_OWNED"
                                            12 -> "NETWORK_ERROR"
                                            else -> "UNKNOWN_$this"
                                        }
                                    } +
                                    ")"
                            )
                            // The alert and the parenthesised code name form one combined message.
                            val concatParts = ConcatParts(
                                arrayOf(alert, messageResult).asList()
                            )
                        } while (!state.compareAndSet(
                            old, current.withMessage(concatParts)
                        ))
                    }
                    is ProductSwapSuccess -> {
                        // Every period's details must be a PriceInfo, or the cast throws before
                        // any state changes. offerMap keeps the offer for each period for later
                        // lookups.
                        val offerDetails = productsResult.offerDetails
                        val twelveMonths = offerDetails.twelveMonths as PriceInfo
                        val sixMonths = offerDetails.sixMonths as PriceInfo
                        val oneMonth = offerDetails.oneMonth as PriceInfo
                        vm.navigationHelper = offerDetails.offer as OfferState
                        val map = mapOf(
                            BillingPeriod.MONTH_1 to oneMonth,
                            BillingPeriod.MONTH_6 to sixMonths,
                            BillingPeriod.MONTH_12 to twelveMonths
                        )
                        vm.offerMap = map
                        do {
                            val old = state.value
                            val current = old as ViewState
                            val oneMonthPrice = PriceMapper.toPrice(oneMonth)
                            val oneMonthBase = oneMonthPrice.totalMicros
                            val sixPrice = PriceMapper.toPrice(sixMonths)
                            val sixBase = sixPrice.totalMicros
                            val twelvePrice = PriceMapper.toPrice(twelveMonths)
                            val twelveBase = twelvePrice.totalMicros
                            val baseDetails = productsResult.baseDetails
                            val originalOneMonth = PriceMapper.toPrice(baseDetails.oneMonth as PriceInfo)
                            PriceMapper.toPrice(baseDetails.sixMonths as PriceInfo)
                            PriceMapper.toPrice(baseDetails.twelveMonths as PriceInfo)
                            // totalMicros counts millionths of the currency unit. For example,
                            // 9_990_000 for one month gives 9.99. 47_940_000 for six months gives
                            // 7.99 a month, and 100 - 7.99*100/9.99 ≈ 20.02 becomes 20. 71_880_000
                            // for a year gives 5.99 a month, and 100 - 59.96 ≈ 40.04 becomes 40.
                            // toInt truncates toward zero.
                            val sixPerMonth = sixBase / 1_000_000.0f / 6.0f
                            val oneMonthPerMonth = oneMonthBase / 1_000_000.0f / 1.0f
                            val twelvePerMonth = twelveBase / 1_000_000.0f / 12.0f
                            val originalOneMonthTotal = originalOneMonth.totalMicros / 1_000_000.0f
                            val discountSix = 100.0f - sixPerMonth * 100.0f / oneMonthPerMonth
                            val discountYear = 100.0f - twelvePerMonth * 100.0f / oneMonthPerMonth
                            // The one-month plan shows a pre-discount price only when the base
                            // one-month total differs exactly, as floats, from the offer's. The
                            // six- and twelve-month plans show a per-month price and a discount
                            // against the one-month per-month price.
                            val priceItems = arrayOf(
                                PlanItem(
                                    period = BillingPeriod.MONTH_1,
                                    badge = BadgeType.NONE,
                                    alternateOriginalPricePerSegment = null,
                                    originalTotalPrice = PriceFormatterUtils.format(
                                        oneMonthPrice.currencyCode, oneMonthBase / 1_000_000.0f
                                    ),
                                    originalPriceBeforeDiscount = if (oneMonthBase / 1_000_000.0f == originalOneMonthTotal) null
                                    else PriceFormatterUtils.format(
                                        originalOneMonth.currencyCode, originalOneMonthTotal / 1.0f
                                    ),
                                    discountPercentage = 0
                                ),
                                PlanItem(
                                    period = BillingPeriod.MONTH_6,
                                    badge = BadgeType.MOST_POPULAR,
                                    alternateOriginalPricePerSegment = PriceFormatterUtils.format(
                                        sixPrice.currencyCode, sixPerMonth
                                    ),
                                    originalTotalPrice = PriceFormatterUtils.format(
                                        sixPrice.currencyCode, sixBase / 1_000_000.0f
                                    ),
                                    originalPriceBeforeDiscount = null,
                                    discountPercentage = discountSix.toInt()
                                ),
                                PlanItem(
                                    period = BillingPeriod.MONTH_12,
                                    badge = BadgeType.BEST_VALUE,
                                    alternateOriginalPricePerSegment = PriceFormatterUtils.format(
                                        twelvePrice.currencyCode, twelvePerMonth
                                    ),
                                    originalTotalPrice = PriceFormatterUtils.format(
                                        twelvePrice.currencyCode, twelveBase / 1_000_000.0f
                                    ),
                                    originalPriceBeforeDiscount = null,
                                    discountPercentage = discountYear.toInt()
                                )
                            )
                            // Only items and showLeftArrow change; copy keeps every other state
                            // field.
                            val newState = current.copy(
                                showLeftArrow = false,
                                items = listOf(*priceItems)
                            )
                        } while (!state.compareAndSet(
                            old, newState
                        ))
                        // The twelve-month plan is selected only after the price list is
                        // published, and then success is logged.
                        vm.updateOfferState(BillingPeriod.MONTH_12)
                        vm.uiAnalytics.log(
                            AnalyticsEvents.PRO_AD_DIALOG
                                .withSubEvent(AnalyticsEvents.LOAD_PRODUCTS)
                                .withSubEvent(AnalyticsEvents.SUCCESS),
                            null
                        )
                    }
                    else -> {
                        // Results of any other type end here, and the body returns null instead of
                        // Unit.
                        Unreachable.noWhenBranch()
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                // Label 1 fetches remote and pending counts once and stores their sum in
                // totalCount.
                val vm = payload as LoginViewModel
                val syncResult = (if (resumed) value else {
                    resumed = true
                    val fetched = vm.syncSource.fetchCounts(false, this)
                    if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    fetched
                }) as SyncSummary
                val counts = syncResult.counts
                val remoteCount = counts.remote
                val pendingCount = counts.pending
                vm.totalCount = remoteCount + pendingCount
                // A zero total ends the sync at once with true. Otherwise progress is reported,
                // for example remote 0 and pending 3 gives displayStatus 3 with isProgressVisible
                // false.
                if (remoteCount + pendingCount == 0L) {
                    vm.finishSync(true)
                } else {
                    val listener = vm.listener
                    val degoogled = syncResult.degoogled
                    listener.onProgress.invoke(
                        SyncProgress(
                            displayStatus = pendingCount + remoteCount,
                            degoogledStatus = degoogled,
                            isProgressVisible = remoteCount > 0L
                        )
                    )
                }
                return Unit
            }
            2 -> {
                // Label 2 returns whatever load returns, including COROUTINE_SUSPENDED. On
                // re-entry the loaded value itself becomes the lambda's result.
                if (resumed) return value
                val source = payload as DeferredSource
                resumed = true
                return source.load(this)
            }
            3 -> {
                // Label 3 collects the event flow with a SingleCaptureCollector. Collection is
                // treated as never finishing: if it does, control falls to
                // Unreachable.nothingReturned and the body returns null.
                if (!resumed) {
                    val vm = payload as GpsActionsModule
                    val events = vm.source.events
                    val collector = SingleCaptureCollector(vm, 18)
                    resumed = true
                    if (events.flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unreachable.nothingReturned()
                return null
            }
            4 -> {
                // Label 4 runs the repository sync once and drops its result, finishing with Unit.
                if (!resumed) {
                    val loader = payload as BillingRepository
                    resumed = true
                    if (loader.sync(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                // Label 5 emits one PurchaseFailureEvent wrapping an idle status, suspending while
                // the emit has to wait.
                if (!resumed) {
                    val task = payload as SyncTaskListener
                    val event = PurchaseFailureEvent(SyncStatusIdle())
                    resumed = true
                    if (task.events.emit(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val vm = payload as ProductQueryClient
                // Label 6 builds a flow from a HandlerRef over a counter set to 1. It collects the
                // whole flow with a ProductLoaderRequest for the same payload.
                if (!resumed) {
                    val indexCounter = IndexCounter()
                    indexCounter.value = 1
                    val block = HandlerRef(vm, indexCounter, 8)
                    val request = FlowFactory.create(block)
                    val action = ProductLoaderRequest(vm, null)
                    resumed = true
                    if (FlowCollectors.collectAll(request, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                // Label 7 runs a CompositeActionTask for the repository through runInScope and
                // waits for it.
                if (!resumed) {
                    val repo = payload as PurchaseRepository
                    resumed = true
                    val result = CoroutineUtils.runInScope(CompositeActionTask(repo, null, 15), this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                // Label 8 acts only when the selection is not collapsed and the text is editable.
                // It replaces the value with the text before and after the selection and puts the
                // cursor at the selection's lower end. Then it hides the handles, marks the
                // session edited and hands the removed text to hapticFeedback.
                val state = payload as TextSelectionController
                if (!resumed) {
                    val change = run {
                        if (!TextRanges.isCollapsed(state.currentValue().selection) && state.isEditable()) {
                            val textRange = ResultHelpers.selectedText(state.currentValue())
                            val start = ResultHelpers.textBeforeSelection(state.currentValue(), state.currentValue().annotatedText.text.length)
                            val end = ResultHelpers.textAfterSelection(state.currentValue(), state.currentValue().annotatedText.text.length)
                            val builder = TextRangeBuilder(start)
                            builder.append(end)
                            val newRange = builder.build()
                            val composition = TextRanges.min(state.currentValue().selection)
                            val selection = RangeFactory.of(composition, composition)
                            val selectionChange = TextSelectionController.createValue(newRange, selection)
                            state.onValueChange.invoke(selectionChange)
                            state.updateHandleState(HandleVisibility.None)
                            state.session.edited = true
                            textRange
                        } else null
                    }
                    // With no hapticFeedback the removed text goes nowhere, but the edit above has
                    // already been applied. perform is not awaited, so this label never suspends.
                    if (change != null) {
                        val hapticFeedback = state.hapticFeedback
                        if (hapticFeedback != null) {
                            val write = FeedbackEntries.of(change)
                            resumed = true
                            (hapticFeedback as HapticFeedbackImpl).perform(write)
                        }
                    }
                }
                return Unit
            }
            9 -> {
                // Label 9 starts collecting the source flow into a fresh ValueHolder. It returns
                // COROUTINE_SUSPENDED no matter what collect returned, and returns Unit when
                // re-entered.
                if (resumed) return Unit
                val vm = payload as ScopeHolder
                resumed = true
                val valueHolder = ValueHolder()
                vm.source.flow.collect(TaggedCollector(valueHolder, vm, 7), this)
                return COROUTINE_SUSPENDED
            }
            10 -> {
                // Label 10 uses the same pattern as label 9, collecting the offers flow with a
                // fresh IndexCounter.
                if (resumed) return Unit
                val indexCounter = IndexCounter()
                val vm = payload as OfferLoader
                val sharedFlow = vm.offers.flow
                val block = TaggedCollector(indexCounter, vm, 17)
                resumed = true
                sharedFlow.collect(block, this)
                return COROUTINE_SUSPENDED
            }
            11 -> {
                // Label 11 invokes the Action2 payload once with this continuation and finishes
                // with Unit.
                if (!resumed) {
                    val action = payload as Action2
                    resumed = true
                    if (action.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                // Label 12 runs the formatter's refresh once and finishes with Unit.
                if (!resumed) {
                    val formatter = payload as PriceFormatter
                    resumed = true
                    if (formatter.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                val context = payload as Context
                // Label 13 sets RescheduleReceiver's enabled state to the Boolean carried in
                // resumed, without suspending.
                ComponentStates.setEnabled(context, RescheduleReceiver::class.java, resumed)
                return Unit
            }
            else -> {
                // The last body parses pageData.url into a Uri and loads it into holder.image
                // through the loader's engine, with a callback on the holder. A null imageLoader
                // skips the load and the body still returns Unit.
                if (!resumed) {
                    val holder = payload as PageImageHolder
                    val data = holder.pageData
                    val uri = Uri.parse(data.url)
                    val loader = holder.imageLoader
                    if (loader != null) {
                        val resolver = loader.engine()
                        val image = holder.image
                        val callback = TaggedCallback(holder, 4)
                        val target = ImageLoadTarget(image, callback)
                        resumed = true
                        if (resolver.load(uri, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
