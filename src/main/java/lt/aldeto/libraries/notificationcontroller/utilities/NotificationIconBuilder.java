package lt.aldeto.libraries.notificationcontroller.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.security.InvalidParameterException;

import lt.aldeto.libraries.notificationcontroller.utilities.general.ArrayUtils;
import lt.aldeto.libraries.notificationcontroller.utilities.general.BitmapUtils;
import lt.aldeto.libraries.notificationcontroller.utilities.general.ScreenHelper;

/**
 * Bitmap utilities for building notification large icons.
 */
@SuppressWarnings( { "unused", "WeakerAccess" } )
public class NotificationIconBuilder {
	/* ------------------------------------------------------------------------------------------------------------- */
	/* --------------------------------------------- Normal variables ---------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */
	protected Context mContext;
	// Used only as the log tag for the verbose messages in resizeToNotificationLargeIconSize.
	public static final String TAG = "NotificationIconBuilder";

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------ Static methods --------------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Starter method to get {@link NotificationIconBuilder} for building a Notification icons.
	 *
	 * @param context - Context that is creating the Notification.
	 * @return Returns newly created object.
	 */
	public static NotificationIconBuilder with( Context context ) {
		// The constructor is private, so this is the only way to get an instance. Each call
		// returns a new builder bound to the given context.
		return new NotificationIconBuilder( context );
	}

	/**
	 * Resizes given {@link Bitmap} to be Android Notification large icon.
	 *
	 * @param context - Context that is creating the Notification icon.
	 * @param bitmap  - Bitmap that will get resized.
	 * @return Returns resized Bitmap.
	 */
	public static Bitmap resizeToNotificationLargeIconSize( Context context, Bitmap bitmap ) {
		// A null or recycled bitmap is returned unchanged, so null passes straight through to the
		// caller.
		if( bitmap == null || bitmap.isRecycled() ) {
			Log.v( TAG, "Bitmap is invalid or recycled. Return the specified Bitmap instead of throwing an error..." );
			return bitmap;
		}

		// Get predefined dimensions for Notification large icon and resize to it...
		int iconSize = Math.round( ScreenHelper.dpToPx( context, 64 ) );

		// Example: if dpToPx gives 128.0, iconSize is 128. A 128x128 input skips scaling, and any
		// other size, including non-square, goes to 128x128.
		if( bitmap.getWidth() != iconSize || bitmap.getHeight() != iconSize ) {
			// Width and height are forced to the same value, so a non-square source is stretched
			// rather than cropped. Filtering is on, and the input bitmap is not recycled here.
			return Bitmap.createScaledBitmap( bitmap, iconSize, iconSize, true );
		}

		// Special case: No additional resizing needed...
		Log.v( TAG, "No resizing is needed - return the original Bitmap unchanged..." );

		// The input instance itself is returned, so callers cannot assume the result is a separate
		// bitmap.
		return bitmap;
	}

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ---------------------------------------------- Constructors ----------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Private constructor so only {@link #with(Context)} can create a new object.
	 *
	 * @param context - Context that is creating the Notification.
	 */
	private NotificationIconBuilder( Context context ) {
		this.mContext = context;
	}

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------ Normal methods --------------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Build a large notification icon from given {@link Drawable}'s. Each next Drawable goes on top of the last one...
	 *
	 * @param drawables - Array of Drawables to add as large icon.
	 * @return Returns created icon. Or throws if given none.
	 */
	public Bitmap buildLargeIcon( Drawable... drawables ) {
		// If array is null or empty - crash...
		if( drawables == null || drawables.length <= 0 ) {
			// java.security.InvalidParameterException extends IllegalArgumentException, so this is
			// unchecked.
			throw new InvalidParameterException( "No Drawables provided..." );
		}

		// Create LayerDrawable of all specified Drawables...
		LayerDrawable layerDrawable = new LayerDrawable( drawables );

		// Convert it to Bitmap, resize and return it...
		return resizeToNotificationLargeIconSize( mContext, BitmapUtils.convertToBitmap( layerDrawable ) );
	}

	// The ints here are drawable resource IDs, while backgroundColor is already a color value. For
	// a color resource, use buildLargeIconWithBackgroundUsingResources.
	public Bitmap buildLargeIconWithBackground( int backgroundColor, int... drawables ) {
		// If array is null or empty - crash...
		if( drawables == null || drawables.length <= 0 ) {
			throw new InvalidParameterException( "No Drawable resource ID's provided..." );
		}

		// Resolve all specified Drawable resources...
		Drawable[] drawableArray = new Drawable[ drawables.length ];

		for( int i = 0; i < drawables.length; i++ ) {
			// ContextCompat.getDrawable throws Resources.NotFoundException for an ID that does not
			// resolve.
			drawableArray[ i ] = ContextCompat.getDrawable( mContext, drawables[ i ] );
		}

		// Build the icon from the resolved Drawables...
		return buildLargeIconWithBackground( backgroundColor, drawableArray );
	}

	// backgroundColor here is a color resource ID, resolved to a color value before delegating.
	public Bitmap buildLargeIconWithBackgroundUsingResources( int backgroundColor, int... drawables ) {
		// Resolve the background color resource...
		return buildLargeIconWithBackground( ContextCompat.getColor( mContext, backgroundColor ), drawables );
	}

	// Index 0 of a LayerDrawable is drawn first, at the bottom. The background therefore sits
	// under every given drawable, and later array entries draw over earlier ones.
	public Bitmap buildLargeIconWithBackground( int backgroundColor, Drawable... drawables ) {
		// If array is null or empty - crash...
		if( drawables == null || drawables.length <= 0 ) {
			throw new InvalidParameterException( "No Drawables provided..." );
		}

		// Insert background as the first (bottom) layer (Drawable - at position 0)...
		drawables = ArrayUtils.add( drawables, 0, new ColorDrawable( backgroundColor ) );

		// Build large icon...
		return buildLargeIcon( drawables );
	}
}
