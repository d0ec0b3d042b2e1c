/*
 * Page that lists other games: it inflates the menuemoreapps layout and styles the back button and
 * heading. It fills a ListView through ItemAdapter_MoreApps with one hard-coded entry, and tapping
 * that entry opens its Play Store page. The back button switches the parent FragMenue to container
 * 0 and then calls its infosSichtbarMachen.
 */
package net.brilazo.menues;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brilazo.R;
import net.brilazo.util.listviews.ItemAdapter_MoreApps;
import net.brilazo.util.listviews.Item_MoreApps;

public class MenueMoreApps extends Fragment implements View.OnClickListener {

    View menueMoreApps;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        menueMoreApps = inflater.inflate( R.layout.menuemoreapps, container, false);
        // setup reads views from menueMoreApps, so it has to follow the inflate.
        setup();

        ArrayList<Item_MoreApps> arrayOfItems = new ArrayList<Item_MoreApps>();                     //jedes Item ist eines der anderen Spiele

        // The click switch below maps list positions to links in the order items are added here,
        // so each new entry needs a case at the next index.
        ItemAdapter_MoreApps adapter = new ItemAdapter_MoreApps(getActivity(), arrayOfItems);
        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(),"fonts/comicbd.ttf");


        //Neues Item erstellen
        Item_MoreApps newItem = new Item_MoreApps(R.drawable.snakejumpicon,"Snake Jumper", "Snake Jumper is a hard Jump-and-Run game. Help the explorer to travel through the jungle on top of the 'Snake'!",meineSchriftart);
        adapter.add(newItem);
        //weitere Items können hier eingefügt werden

        ListView liste = menueMoreApps.findViewById(R.id.menueMoreApps_ListView);
        liste.setAdapter(adapter);
        // A divider height of 0 removes the lines between rows.
        liste.setDividerHeight(0);


        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent launchBrowser;
                // Position 0 is the first item added; any other position falls to default and does
                // nothing.
                switch (position)
                {
                    case 0:   //Snake Jumper
                        Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=net.SnakeJumper");
                        // ACTION_VIEW with an https Uri lets the system choose an app to open it,
                        // and startActivity throws ActivityNotFoundException if no app can.
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    default:
                        break;

                }
            }
        });



        return menueMoreApps;
    }

    private void setup() {

        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(),"fonts/comicbd.ttf");

        Button btZurueck = menueMoreApps.findViewById(R.id.menueMoreApps_BtZurueck);
        btZurueck.setTypeface(meineSchriftart);
        btZurueck.setOnClickListener(this);


        TextView ueberschrift = menueMoreApps.findViewById(R.id.menueMoreApps_TvUeberschrift);
        ueberschrift.setTypeface(meineSchriftart);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.menueMoreApps_BtZurueck:
                ((FragMenue)getParentFragment()).wechsleMenueContainer(0);
                ((FragMenue)getParentFragment()).infosSichtbarMachen();
                break;

            default:
                break;
        }

    }
}
