/*
 * Binds a list of Item_MoreApps to rows in the same way: getView inflates item_moreapps only when
 * no recycled row is passed, then fills the row's icon and two text views from the item at the
 * position.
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

public class ItemAdapter_MoreApps extends ArrayAdapter<Item_MoreApps> {
    public ItemAdapter_MoreApps(Context context, ArrayList<Item_MoreApps> items) {
        // Layout id 0 goes unused, since getView inflates item_moreapps itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Item_MoreApps itemMoreApps = getItem(position);

        // The recycled row keeps its old contents until the setters below replace icon, both texts
        // and both typefaces.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_moreapps, parent, false);

        ImageView ivIcon = convertView.findViewById(R.id.itemMoreApps_IvIcon);
        TextView tvTextOben = convertView.findViewById(R.id.itemMoreApps_TvAppName);
        TextView tvTextUnten = convertView.findViewById(R.id.itemMoreApps_TvAppBeschreibung);

        ivIcon.setImageResource(itemMoreApps.icon);
        tvTextOben.setText(itemMoreApps.textOben);
        tvTextUnten.setText(itemMoreApps.textUnten);
        tvTextOben.setTypeface(itemMoreApps.textSchriftart);
        tvTextUnten.setTypeface(itemMoreApps.textSchriftart);

        return convertView;
    }
}
