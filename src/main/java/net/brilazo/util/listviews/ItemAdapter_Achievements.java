/*
 * Binds a list of Item_Achievements to rows: getView takes the item at the position, reuses or
 * inflates an item_achievements row, then copies the item's icon, textOben, textUnten and
 * textSchriftart into the row's views.
 */
package net.brilazo.util.listviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brilazo.R;

public class ItemAdapter_Achievements extends ArrayAdapter<Item_Achievements> {
    public ItemAdapter_Achievements(Context context, ArrayList<Item_Achievements> items) {
        // The resource id 0 is never used, because getView below inflates its own layout; the list
        // backs getItem and the row count.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Item_Achievements itemAchievements = getItem(position);

        // A non-null convertView is a recycled row of this layout, so it is reused and every view
        // below is overwritten; attachToRoot false leaves attaching to the list.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_achievements, parent, false);

        ImageView ivIcon = convertView.findViewById(R.id.itemAchievements_IvIcon);
        TextView tvTextOben = convertView.findViewById(R.id.itemAchievements_TvAchievementName);
        TextView tvTextUnten = convertView.findViewById(R.id.itemAchievements_TvAchievementBeschreibung);

        ivIcon.setImageResource(itemAchievements.icon);
        tvTextOben.setText(itemAchievements.textOben);
        tvTextUnten.setText(itemAchievements.textUnten);
        tvTextOben.setTypeface(itemAchievements.textSchriftart);
        tvTextUnten.setTypeface(itemAchievements.textSchriftart);

        return convertView;
    }
}
