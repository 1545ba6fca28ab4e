/*
 * Binds each configurazioneEsercizio of the backing list to a row_elemento row, reusing recycled
 * rows. It sets the small image, title, short description and muscles text. Unlike the other
 * adapters sharing this layout, it also makes the muscles label visible.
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
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.configurazioneEsercizio;

import java.util.ArrayList;

/**
 * Shows each exercise of the list, in order, with its image, title, short description and muscles.
 */
public class adapterEsercizioAllenamento extends ArrayAdapter<configurazioneEsercizio> {

    public adapterEsercizioAllenamento(Context context, int resource, ArrayList<configurazioneEsercizio> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is given; the four fields below are rewritten on
        // every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_elemento, parent, false);
        }
        configurazioneEsercizio esercizio = getItem(position);
        ImageView imgElemento = convertView.findViewById(R.id.imgElemento);
        // The small-image key, not the full image, is resolved through Utility to a drawable
        // resource id.
        imgElemento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(esercizio.url_immagine_piccola, getContext()));
        TextView lblTitolo = convertView.findViewById(R.id.lblTitoloElemento);
        lblTitolo.setText(esercizio.titolo);
        TextView lblDescrizione = convertView.findViewById(R.id.lblDescrizioneElemento);
        lblDescrizione.setText(esercizio.descrizioneBreve);
        TextView lblMuscoli = convertView.findViewById(R.id.lblMuscoliElemento);
        lblMuscoli.setText(esercizio.descrizioneMuscoli);
        // Set visible on every bind and never hidden here, so the line shows even when
        // descrizioneMuscoli is empty.
        lblMuscoli.setVisibility(View.VISIBLE);
        return convertView;
    }
}
