/*
 * Spinner adapter that draws each string with a fixed pixel text size, one size for the closed
 * spinner and another for the drop-down rows. Both view methods reuse the recycled view when given
 * one and otherwise inflate the matching platform layout. They then fill its text1 view from the
 * stored array by position.
 */
package com.dorvono.bullscows;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerArrayAdapter extends ArrayAdapter {

    private Context mContext;
    private String[] mStringArray;
    private int ViewTextSize;
    private int DropDownTextSize;

    public SpinnerArrayAdapter(Context context, String[] stringArray, int ViewTextSize,
                        int DropDownTextSize) {
        // The same array goes to ArrayAdapter, so the item count it reports matches the positions
        // used to index mStringArray.
        super(context, android.R.layout.simple_spinner_item, stringArray);
        mContext = context;
        mStringArray = stringArray;
        this.ViewTextSize = ViewTextSize;
        this.DropDownTextSize = DropDownTextSize;
    }

    //
    // Drop down list item: shows the string at the given position
    // with the drop down text size in pixels.
    //
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray[position]);
        // COMPLEX_UNIT_PX applies the size as raw pixels rather than scaled sp, so the caller's
        // values are used unchanged.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DropDownTextSize);

        return convertView;
    }

    //
    // Regular view shown while the spinner is closed, using the
    // view text size in pixels.
    //
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray[position]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewTextSize);

        return convertView;
    }

}
