/*
 * One row of account statistics: an icon beside a text, inflated from a layout into a
 * RelativeLayout. The nested Builder creates the view as soon as it is made, and its setters write
 * straight into that view, so build returns the same instance already configured.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lt.bratero.fieldsareameasure.R;

public class AccountStatsItemView extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;

    public AccountStatsItemView(Context context) {
        super(context);
        init();
    }

    public AccountStatsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountStatsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.account_stats_item_view, this);

        // Stretches the row to the parent's width and wraps its height. A parent that later calls
        // setLayoutParams on the row replaces these values.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);
    }

    public void setText(String text){
        this.textView.setText(text);
    }

    public void setImageView(Drawable drawable){
        imageView.setImageDrawable(drawable);
    }

    public static class Builder{
        private AccountStatsItemView accountStatsView;

        public static Builder init(Context context){
            return new Builder(context);
        }

        private Builder(Context context){
            accountStatsView = new AccountStatsItemView(context);
        }

        public Builder setIcon(Drawable drawable){
            accountStatsView.setImageView(drawable);
            return this;
        }

        public Builder setText(String text){
            accountStatsView.setText(text);
            return this;
        }

        /**
         * Returns the same view on every call, so building twice gives one view, which Android
         * lets have only one parent.
         */
        public AccountStatsItemView build(){
            return accountStatsView;
        }
    }
}
