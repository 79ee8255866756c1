/*
 * RelativeLayout that holds a single circular image inflated from a layout and sized to fill this
 * view. getImageView exposes the image so callers can load a picture into it.
 */
package lt.bratero.fieldsareameasure.views.components.account_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import lt.bratero.fieldsareameasure.R;

public class AccountPictureView extends RelativeLayout {

    private final static String TAG = "AccountPicureView";

    private LayoutInflater inflater;
    private CircleImageView circleImageView;

    public AccountPictureView(Context context) {
        super(context);
        init();
    }

    public AccountPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflater = LayoutInflater.from(getContext());
        // The cast needs the layout's root element to be a CircleImageView. Inflating with a null
        // root drops that root's own layout parameters, so explicit fill-parent params are
        // supplied when it is added below.
        circleImageView = (CircleImageView) inflater.inflate(R.layout.account_picture_view, null);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(circleImageView, params);
    }

    public CircleImageView getImageView(){
        return this.circleImageView;
    }


}
