/*
 * Binds each DatiConfigurazioneAllenamento of the backing list, by position, to a row_elemento
 * row. It reuses a recycled row when the list offers one and rewrites its image, title and short
 * description.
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
import com.talbeto.homeworkoutpro.model.droid.DatiConfigurazioneAllenamento;
import com.talbeto.homeworkoutpro.model.droid.Utility;

import java.util.ArrayList;

/**
 * Shows each workout of the list, in order, with its image, title and short description.
 */
public class adapterAllenamento extends ArrayAdapter<DatiConfigurazioneAllenamento> {

    public adapterAllenamento(Context context, int resource, ArrayList<DatiConfigurazioneAllenamento> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. All three fields are set below on
        // every call, so a reused row keeps nothing of its previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_elemento, parent, false);
        }
        DatiConfigurazioneAllenamento dca = getItem(position);
        ImageView imgElemento = convertView.findViewById(R.id.imgElemento);
        // Utility turns the image key into a drawable resource id, which replaces the row's
        // background.
        imgElemento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(dca.url_immagine, getContext()));
        TextView lblTitolo = convertView.findViewById(R.id.lblTitoloElemento);
        lblTitolo.setText(dca.titolo);
        TextView lblDescrizione = convertView.findViewById(R.id.lblDescrizioneElemento);
        lblDescrizione.setText(dca.descrizioneBreve);
        return convertView;
    }
}
