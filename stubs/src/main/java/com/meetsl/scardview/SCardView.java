/* Stand-in for meetsl's SCardView (not served by any registry): a CardView, so layouts use the
 * cardview attributes (app:cardCornerRadius, app:cardElevation, app:cardBackgroundColor, ...). */
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SCardView extends CardView {

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
