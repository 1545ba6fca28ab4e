/*
 * Shows the song list and, for a tapped song, a dialog that plays it and toggles whether it is a
 * favorite. onCreate styles the action bar, keeps the screen on and fills the list through
 * aggiornaListaCanzoni, which builds a new adapter in caricaCanzoni. The dialog's checkbox writes
 * the favorite flag to the database at once and records the song in the static preferitiModificati
 * list. When the dialog closes, onDismiss stops playback and reloads the list only if that record
 * is non-empty. The one MediaPlayer in mp is shared by the dialog's play button, onDismiss and
 * onStop.
 */
package com.talbeto.homeworkoutpro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.adapter.adapterCanzone;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.Utility;

import java.util.ArrayList;

//*****************************************************************
//Classe:       PageListaCanzoni
//Descrizione:  Pagina contenente la lista canzoni da ascoltare durante l'allenamento
//*****************************************************************
public class PageListaCanzoni extends AppCompatActivity implements DialogInterface.OnDismissListener {

    ListView lstCanzoni;
    ArrayList<DatiCanzone> datiListaCanzoni = new ArrayList<>();
    adapterCanzone adbCanzone;
    /**
     * Player for the current song: null until the first play, set back to null when its track
     * finishes, and replaced on each press of the play button.
     */
    MediaPlayer mp;
    public Context context;
    /**
     * Songs whose favorite checkbox was clicked since the last reload. A song is added on every
     * click, so toggling the same song twice leaves two entries and still triggers a reload.
     */
    public static ArrayList<DatiCanzone> preferitiModificati = new ArrayList<>();
    /**
     * The dialog currently open; each tap on a song replaces it with a new instance.
     */
    public static Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_lista_canzoni);
        context = this;

        // Cleared here because the static list lives on after earlier instances of this page.
        preferitiModificati = new ArrayList<>();


        //Stampa il title Bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));

        // Html.fromHtml parses the font tag, so it is not shown as literal text in the title.
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.musica_titolo) + "</font>"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The icon id is looked up by resource name through Utility rather than through an R
        // constant.
        int icona = Utility.getDrawableDaChiaveRisorsaFile("ic_barra",context);
        getSupportActionBar().setIcon(icona);

        //Blocca lo screensaver
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        lstCanzoni = findViewById(R.id.lstCanzoni);


        //PRENDE I DATI DELLE CANZONI
        aggiornaListaCanzoni();
    }


    private void aggiornaListaCanzoni(){
        // clear empties the list the current adapter holds; the variable is then pointed at a
        // fresh list from getDatiCanzoni(false), while the favorite check in PageListaSfide passes
        // true.
        datiListaCanzoni.clear();
        datiListaCanzoni = DatiCanzone.getDatiCanzoni(false);

        //PARSA PER IL LADAPTER
        caricaCanzoni(datiListaCanzoni);
    }

    //CARICA LE CANZONI
    public void caricaCanzoni(final ArrayList<DatiCanzone> listaElementi) {

        //CARICA L'ADAPTER
        adbCanzone = new adapterCanzone(this, 0, listaElementi);
        // A new adapter is built on every reload; any exception from setAdapter is swallowed.
        try {
            lstCanzoni.setAdapter(adbCanzone);
        } catch (Exception ex) {
        }

        //***************AL CLICK***************
        lstCanzoni.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes listaElementi, the same list given to the adapter, so
                        // the tapped row and the song match.
                        DatiCanzone track = listaElementi.get(position);

                        //ATTIVA IL CONTENT DIALOG CANZONE
                        ContentDialogCanzone_Visualizza(track);

                    }
                }
        );
    }

    /**
     * Height becomes screen height divided by AltezzaNew and width three quarters of screen width,
     * both from sizes stored in MainActivity. Example: on a 1920 x 1080 display with AltezzaNew
     * 1.2, height = 1600 and width = 810; the int casts drop any fraction.
     */
    public void adattaLinerLayoutContent(LinearLayout contentDialogTraccia, double AltezzaNew){

        int altezza_dialog;
        int larghezza_dialog;

        //Altezza
        altezza_dialog = MainActivity.heightDisplay;
        altezza_dialog = (int) (altezza_dialog / AltezzaNew);

        contentDialogTraccia.getLayoutParams().height =  altezza_dialog;

        //Larghezza
        larghezza_dialog = MainActivity.widthDisplay;
        larghezza_dialog = (int) (larghezza_dialog * 0.75);

        contentDialogTraccia.getLayoutParams().width =  larghezza_dialog;

        // The LayoutParams were changed in place, so requestLayout is needed for the new size to
        // be applied.
        contentDialogTraccia.requestLayout();
    }

    /**
     * Changes only the width: screen width divided by LarghezzaNew, e.g. 1080 / 1.4 = 771.4,
     * truncated to 771.
     */
    public void adattaLarghezzaLinerLayoutContent(LinearLayout contentDialogTraccia, double LarghezzaNew){

        int larghezza_dialog;

        //Larghezza
        larghezza_dialog = MainActivity.widthDisplay;
        larghezza_dialog = (int) (larghezza_dialog / LarghezzaNew);

        contentDialogTraccia.getLayoutParams().width =  larghezza_dialog;

        contentDialogTraccia.requestLayout();
    }

    @Override
    public void onBackPressed() {

        // Back opens MainActivity with a new intent and finishes this page.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops playback when the page is no longer visible.
        resettaProcessi();
    }

    public void resettaProcessi(){
        // If no song has been played yet, mp is null; the NullPointerException from stop is
        // absorbed by the empty catch.
        try {
            //TENTA DI FERMARE IL PLAYER SE CE NE FOSSE UNO ATTIVO
            mp.stop();
        }catch (Exception ex){};
    }


    //**************************************************
    //                          CONTENT DIALOG TRACCIA VISUALIZZA
    //**************************************************
    private void ContentDialogCanzone_Visualizza(final DatiCanzone track) {
        CheckBox chkbxPreferito;
        TextView lblDescrizione;
        TextView lblTitolo;

        Button bttnEsci;
        Button bttnAscolta;

        // setOnDismissListener(this) sends every close of this dialog, by button or otherwise, to
        // onDismiss, where playback stops and the list may reload.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_canzone);
        dialog.setTitle(track.titolo);
        dialog.setOnDismissListener(this);

        LinearLayout contentDialogCanzone = dialog.findViewById(R.id.contentdialog_canzone);
        // With 1.2 the content takes five sixths of the screen height.
        adattaLinerLayoutContent(contentDialogCanzone, 1.2);

        lblTitolo = dialog.findViewById(R.id.lblTitolo);
        lblDescrizione = dialog.findViewById(R.id.lblDescrizione);

        bttnAscolta = dialog.findViewById(R.id.bttnAscolta);
        bttnEsci = dialog.findViewById(R.id.bttnEsci);
        chkbxPreferito = dialog.findViewById(R.id.chkbxPreferito);

        //PARSA DEI DATI AI CAMPI
        lblTitolo.setText(track.titolo);
        lblDescrizione.setText(track.descrizioneBreve);

        chkbxPreferito.setText(context.getString(R.string.musica_branopreferito));

        if (track.preferita == 1){
            chkbxPreferito.setChecked(true);

            lblTitolo.setText("[\u2B50] " + lblTitolo.getText());

        }else {
            lblTitolo.setText(lblTitolo.getText().toString().replace("[\u2B50] ", ""));

            chkbxPreferito.setChecked(false);
        }


        chkbxPreferito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Android toggles the checkbox before onClick runs, so isChecked already gives the
                // new state. The track is recorded whatever the new state is.
                preferitiModificati.add(track);

                if (chkbxPreferito.isChecked()){
                    //AGGIORNA PERCHE' DEVE ESSERE INSERITO NEI PREFERITI

                    //SETTA NEL DATABASE CHE E' PREFERITA
                    MainActivity.dbLocale.updateCanzonePreferita(track.numero, 1);

                    // The checkbox already holds this state; the call only repeats it.
                    chkbxPreferito.setChecked(true);

                    lblTitolo.setText("[\u2B50] " + lblTitolo.getText());

                    track.preferita = 1;
                }else {
                    //AGGIORNA PERCHE' DEVE ESSERE ELIMINATO DAI PREFERITI

                    //SETTA NEL DATABASE CHE NON E' PREFERITA
                    MainActivity.dbLocale.updateCanzonePreferita(track.numero, 0);

                    chkbxPreferito.setChecked(false);

                    lblTitolo.setText(lblTitolo.getText().toString().replace("[\u2B50] " , ""));

                    track.preferita = 0;

                }

            }
        });

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //CHIUDE IL DIALOG
                dialog.dismiss();
            }

        });

        bttnAscolta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any song still playing is stopped first, so two tracks never play over each
                // other when Ascolta is pressed again, and the old player is released.
                if (mp!=null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();
                }

                //SUONA LA CANZONE
                mp = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile("soundtrack_" + String.valueOf(track.numero), context));

                //AL TERMINE CHIUDE IL PLAYER
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        // The finished player is released; mp is cleared only if it still points
                        // to this player, so a newer one started meanwhile is kept.
                        mediaPlayer.release();
                        if (mp == mediaPlayer) {
                            mp = null;
                        }
                    }
                });

                mp.start();



            }
        });

        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        //FERMA IL PLAYER
        if (mp!=null) {
            // Closing the dialog stops playback. The player object stays in mp and is released
            // and replaced on the next play.
            if (mp.isPlaying()) {
                mp.stop();
            }
        }

        // Nothing is reloaded unless a favorite was clicked; the reload rebuilds the adapter so
        // the rows show the flags now in the database.
        if (preferitiModificati.size()>0){
            //UN ELEMENTO E' CAMBIATO TRA PREFERITO/NONPREFERITO
            preferitiModificati.clear();
            aggiornaListaCanzoni();
        }

    }

}
