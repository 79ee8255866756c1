/*
 * A CardView that inflates component_login_button and shows an icon, a text and a subtext.
 * initialize, which every constructor calls, binds the child views and styles the card with a 50dp
 * minimum height, a 16dp radius and a background colour. It then applies the LoginButtonView
 * attributes. The setters later change the text and the icon, and show or hide the subtext.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.ScreenHelper

/**
 *
 * Login button view, template:
 * [icon][Login text][...][arrow]
 *
 */
class LoginButtonView : CardView {

    /**
     * Assigned in initialize, so all of them are set once any constructor returns.
     */
    lateinit var loginIconLayout: LinearLayout
    lateinit var loginIcon: AppCompatImageView
    lateinit var loginButtonText: MaterialTextView
    lateinit var loginButtonSubtext: MaterialTextView

    constructor(context: Context) : super(context) {
        initialize(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs, defStyle)
    }

    fun setLastLoginVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so the hidden subtext takes no space.
        loginButtonSubtext.visibility = if (visible) View.VISIBLE else View.GONE
    }


    fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Clears children so that calling initialize again does not stack a second copy of the
        // layout.
        this.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.component_login_button, this, false).also {
            addView( it )
        }

        minimumHeight = ScreenHelper.dpToPx(50.0, context)
        foregroundGravity = Gravity.CENTER

        loginIconLayout = findViewById(R.id.loginIconLayout)
        loginIcon = findViewById(R.id.loginIcon)
        loginButtonText = findViewById(R.id.loginButtonText)
        loginButtonSubtext = findViewById(R.id.loginButtonSubtext)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_view_background))
        radius = ScreenHelper.dpToPx(16.0, context).toFloat()

        //default values
        var loginTextViewText = ""
        var iconDrawableResource = R.drawable.ic_login_email
        var leftPadding = 0f


        val headerView = LayoutInflater.from(context).inflate(R.layout.list_header, this, false)


        //Read attributes: 0 - icon padding, 1 - icon drawable, 2 - text
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoginButtonView, defStyle, 0)
        // With no attributes the defaults are the email icon, empty text and zero padding.
        iconDrawableResource = a.getResourceId(1, R.drawable.ic_login_email)
        loginTextViewText = a.getString(2) ?: ""
        leftPadding = a.getDimension(0, 0f)


        loginButtonText.text = loginTextViewText
        loginIcon.setImageResource(iconDrawableResource)
        // The one dimension pads all four sides of the icon.
        loginIcon.setPadding(leftPadding.toInt(), leftPadding.toInt(), leftPadding.toInt(), leftPadding.toInt())
        // The TypedArray must not be read after it is recycled, so every value is taken above.
        a.recycle()

    }

    fun setLoginText(text: String) {
        loginButtonText.text = text
    }

    fun setLoginIcon(icon: Int) {
        loginIcon.setImageResource(icon)
    }


}
