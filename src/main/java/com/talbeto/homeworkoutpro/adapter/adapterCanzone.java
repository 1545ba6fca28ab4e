/*
 * Binds each DatiCanzone of the backing list to a row_elemento row, reusing recycled rows. It sets
 * the image and short description, and sets the title with a star prefix only for favourites.
 */
package com.talbeto.homeworkoutpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.homeworkoutpro.R;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.Utility;

import java.util.ArrayList;

/**
 * Shows each song of the list, in order, with its image, title (starred when favourite) and short description.
 */
public class adapterCanzone extends ArrayAdapter<DatiCanzone> {

    public adapterCanzone(Context context, int resource, ArrayList<DatiCanzone> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the list offers no recycled row; every field is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_elemento, parent, false);
        }
        DatiCanzone canzone = getItem(position);
        ImageView imgElemento = convertView.findViewById(R.id.imgElemento);
        imgElemento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(canzone.url_immagine, getContext()));
        TextView lblTitolo = convertView.findViewById(R.id.lblTitoloElemento);
        // Only preferita equal to 1 adds the star; any other value shows the plain title. Both
        // branches set the text, so a reused row never keeps a star from an earlier song.
        if (canzone.preferita == 1) {
            lblTitolo.setText("[\u2B50] " + canzone.titolo);
        } else {
            lblTitolo.setText(canzone.titolo);
        }
        TextView lblDescrizione = convertView.findViewById(R.id.lblDescrizioneElemento);
        lblDescrizione.setText(canzone.descrizioneBreve);
        return convertView;
    }
}
