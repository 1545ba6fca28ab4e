/*
 * Binds each Sfida of the backing list to a row_elemento row, reusing recycled rows. It sets the
 * small image, title and short description.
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
import com.talbeto.homeworkoutpro.model.droid.Sfida;
import com.talbeto.homeworkoutpro.model.droid.Utility;

import java.util.ArrayList;

/**
 * Shows each challenge of the list, in order, with its image, title and short description.
 */
public class adapterSfida extends ArrayAdapter<Sfida> {

    public adapterSfida(Context context, int resource, ArrayList<Sfida> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the list offers no recycled row; all three fields below are set again
        // each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_elemento, parent, false);
        }
        Sfida sfida = getItem(position);
        ImageView imgElemento = convertView.findViewById(R.id.imgElemento);
        // The small-image key is turned into a drawable resource id by Utility and set as the
        // background.
        imgElemento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(sfida.url_immagine_piccola, getContext()));
        TextView lblTitolo = convertView.findViewById(R.id.lblTitoloElemento);
        lblTitolo.setText(sfida.titolo);
        TextView lblDescrizione = convertView.findViewById(R.id.lblDescrizioneElemento);
        lblDescrizione.setText(sfida.descrizioneBreve);
        return convertView;
    }
}
