/*
 * An AppCompat edit text whose three constructors each load the ProductSansRegular font from the
 * app's assets and apply it. Because of this, the font is set whether the view is built in code or
 * inflated from XML, with or without a default style.
 */
package ir.pelvelor.platform.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ProductSansRegular_Edittext extends AppCompatEditText {
    public  ProductSansRegular_Edittext(Context context) {
        super(context);

        // createFromAsset reads the asset file again on every construction, and it throws a
        // RuntimeException if the font path is not in the assets folder.
        Typeface myCustomFont = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/ProductSansRegular.ttf");

        this.setTypeface(myCustomFont);

    }

    public ProductSansRegular_Edittext(Context context, AttributeSet attrs) {
        super(context, attrs);


        Typeface myCustomFont = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/ProductSansRegular.ttf");

        this.setTypeface(myCustomFont);

    }

    public ProductSansRegular_Edittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Typeface myCustomFont = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/ProductSansRegular.ttf");

        this.setTypeface(myCustomFont);

    }
}
