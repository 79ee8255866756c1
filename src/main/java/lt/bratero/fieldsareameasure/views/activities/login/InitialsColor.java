/*
 * Picks a color for a text from the initials_colors array resource, keyed on the text's first
 * character.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.R;

public class InitialsColor{

    List<Integer> intials = new ArrayList<Integer>();

    public InitialsColor(Context ctx){
        TypedArray colors = ctx.getResources().obtainTypedArray(R.array.initials_colors);
        for(int i = 0; i < colors.length(); i++){
            int color = colors.getColor(i, 0);
            intials.add(color);
        }
        colors.recycle();
    }

    public int pullColor(String str){
        // Null or empty text gets gray. Otherwise the first code point modulo the color count
        // picks the entry, so 'A' (65) with eight colors takes index 1.
        if(TextUtils.isEmpty(str)) return Color.GRAY;
        int removeDificalCases = Math.abs(str.codePointAt(0));
        int index = removeDificalCases % intials.size();
        return intials.get(index);
    }
}
