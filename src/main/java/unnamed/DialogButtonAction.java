/*
 * Runs one rate-us dialog button action chosen by kind. Most kinds log an analytics event through
 * the controller and hand a RateUsCoroutine with a matching variant to hu.c on the stored scope.
 * Kind 2 opens the store rating flow instead.
 */
package unnamed;

public final class DialogButtonAction implements xa3 {
    public final byte kind;
    public final RateUsController controller;
    public final du4 scope;

    public DialogButtonAction(RateUsController controller, du4 scope, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 3 log the same UNHAPPY_CANCEL_CLICK event but pass coroutine variants 1
            // and 4. Kind 1 and the default both log HAPPY_CANCEL_CLICK, with variants 2 and 8.
            // Kind 4 logs CLOSE_CLICK with variant 6.
            case 0: {
                this.controller.analytics.logEvent(AnalyticsEvent.UNHAPPY_CANCEL_CLICK, null);
                lv1 dispatcher = a52.a;
                hu.c(this.scope, qu1.c, null, new RateUsCoroutine(this.controller, this.scope, null, (byte) 1), 2);
                return mc9.a;
            }
            case 1: {
                this.controller.analytics.logEvent(AnalyticsEvent.HAPPY_CANCEL_CLICK, null);
                lv1 dispatcher = a52.a;
                hu.c(this.scope, qu1.c, null, new RateUsCoroutine(this.controller, this.scope, null, (byte) 2), 2);
                return mc9.a;
            }
            case 2:
                // Logs nothing here; the whole action is delegated to openPlayStoreRating.
                RateUsController.openPlayStoreRating(this.controller, this.scope);
                return mc9.a;
            case 3: {
                this.controller.analytics.logEvent(AnalyticsEvent.UNHAPPY_CANCEL_CLICK, null);
                lv1 dispatcher = a52.a;
                hu.c(this.scope, qu1.c, null, new RateUsCoroutine(this.controller, this.scope, null, (byte) 4), 2);
                return mc9.a;
            }
            case 4: {
                this.controller.analytics.logEvent(AnalyticsEvent.CLOSE_CLICK, null);
                lv1 dispatcher = a52.a;
                hu.c(this.scope, qu1.c, null, new RateUsCoroutine(this.controller, this.scope, null, (byte) 6), 2);
                return mc9.a;
            }
            default: {
                this.controller.analytics.logEvent(AnalyticsEvent.HAPPY_CANCEL_CLICK, null);
                lv1 dispatcher = a52.a;
                hu.c(this.scope, qu1.c, null, new RateUsCoroutine(this.controller, this.scope, null, (byte) 8), 2);
                return mc9.a;
            }
        }
    }
}
