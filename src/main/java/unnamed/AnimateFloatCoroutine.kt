/*
 * Two OfferLoader extensions animate the secondary or primary animation to a value, doing nothing
 * when that animation is null.
 */
package unnamed

suspend fun OfferLoader.animateSecondary(value: Float) {
    val anim = secondaryAnimation ?: return
    anim.runWithTransform(value, if (useDefaultSpec) SpecDefaults.defaultSpec else animationSpec)
}

suspend fun OfferLoader.animatePrimary(value: Float) {
    val anim = primaryAnimation ?: return
    anim.runWithTransform(value, if (useDefaultSpec) SpecDefaults.defaultSpec else animationSpec)
}
