/*
 * Receives negative-reaction callbacks from ResponseNegativeView as its NegativeReactionListener;
 * the dismiss callback does nothing.
 */
package lt.bratero.ratemeplease.views

class ResponseNegativeViewListener : ResponseNegativeView.NegativeReactionListener {
    override fun onFeedBackSendClicked(feedback: String, email: String) {
        TODO("Not yet implemented")
    }

    override fun onDismiss() {
    }
}
