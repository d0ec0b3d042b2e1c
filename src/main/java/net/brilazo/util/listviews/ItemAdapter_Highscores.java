/*
 * Binds a list of Item_Highscores to rows of the item_highscores layout. getView reuses the
 * recycled row when one is given and otherwise inflates one. It then copies the item's text and
 * meter strings into the row's two TextViews and gives both the item's typeface.
 */
package net.brilazo.util.listviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.brilazo.R;

/**
 * ArrayAdapter that binds each Item_Highscores to the item_highscores row layout, setting the
 * rank text, the distance and one shared typeface.
 */
public class ItemAdapter_Highscores extends ArrayAdapter<Item_Highscores> {
    public ItemAdapter_Highscores(Context context, ArrayList<Item_Highscores> items) {
        // Resource id 0 is passed because getView inflates the row itself, so ArrayAdapter never
        // uses a layout of its own.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_Highscores itemHighscores = getItem(position);

        // attachToRoot is false because the ListView adds the returned row to itself.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_highscores, parent, false);

        TextView tvText = convertView.findViewById(R.id.itemHighscores_TvText);
        TextView tvMeter = convertView.findViewById(R.id.itemHighscores_TvMeter);

        tvText.setText(itemHighscores.text);
        tvMeter.setText(itemHighscores.meter);
        tvText.setTypeface(itemHighscores.textSchriftart);
        tvMeter.setTypeface(itemHighscores.textSchriftart);

        return convertView;
    }
}
