/*
 * Inflated promotional panel with a subscribe button and a skip button that report to one
 * OnButtonClickListener as positive and negative. init wires both buttons and, for the pro flavor,
 * swaps in other title and description texts. setListener must be called before the user can tap,
 * because the click handlers call the listener without checking it for null.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lt.bratero.fieldsareameasure.BuildFlavor;
import lt.bratero.fieldsareameasure.R;

public class PremiumAdView extends LinearLayout {

    private OnButtonClickListener mListener;

    private View subButton;
    private View skipButton;
    private TextView priceTextView;
    private TextView title;
    private TextView description;

    public PremiumAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PremiumAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PremiumAdView(Context context) {
        super(context);
        init();
    }

    public void setListener(OnButtonClickListener listener){
        mListener = listener;
    }

    /**
     * GONE takes the skip button out of the layout, leaving only the subscribe button.
     */
    public void hideSkipButton(){
        skipButton.setVisibility(GONE);
    }

    private void init(){
        inflate(getContext(), R.layout.premium_ad_view, this);
        subButton = findViewById(R.id.subButton);
        skipButton = findViewById(R.id.skipButton);
        priceTextView = findViewById(R.id.priceTextView);

        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPositive();
            }
        });

        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNegative();
            }
        });

        title = findViewById(R.id.premiumAdTitle);
        description = findViewById(R.id.premiumAdDescription);

        if(BuildFlavor.isFlavorPro()){
            title.setText(R.string.cloud_sync);
            description.setText(R.string.sync_catchphrase);
        }

        // The price label is hidden but keeps its space, since INVISIBLE, unlike GONE, still takes
        // part in layout.
        priceTextView.setVisibility(INVISIBLE);
    }

    /**
     * Callback for the two buttons: onPositive for subscribe, onNegative for skip.
     */
    public interface OnButtonClickListener{
        void onPositive();
        void onNegative();
    }
}
