/*
 * Lists four fixed challenges and, for a tapped one, opens a dialog showing progress over the last
 * thirty days, with buttons to start, continue or reset it. aggiornaListaSfide builds the Sfida
 * objects, caricaSfide binds them to the list, and a tap calls ContentDialog_VisualizzaSfida. That
 * method counts this challenge's workouts in the window through DatiAllenamento, shows the count
 * out of 30, hides or relabels buttons depending on whether a workout was done today, and stores
 * the count and challenge in finalStepSfida and sfidaScelta. The start button reads those fields
 * and tipoMusica, set by the music spinner, and passes them to PageAllenamento. Reset deletes the
 * window's workouts through MainActivity.dbLocale and restarts the page.
 */
package com.talbeto.homeworkoutpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.adapter.adapterSfida;
import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.Sfida;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.tipoAllenamento;

import java.util.ArrayList;

import org.joda.time.DateTime;

//*****************************************************************
//Classe:       PageListaSfide
//Descrizione:  Pagina contenente la lista delle sfide disponibili
//*****************************************************************
public class PageListaSfide extends AppCompatActivity implements DialogInterface.OnDismissListener {

    ListView lstSfide;
    ArrayList<Sfida> datiListaSfide = new ArrayList<>();
    adapterSfida adbSfida;
    public Context context;
    /**
     * Challenge of the most recently opened dialog; read by the start button when it is pressed.
     */
    public Sfida sfidaScelta;
    public int tipoMusica = 1; // 1 - Casuale | 2 - Preferita | 0 - Nessuna
    /**
     * Workouts counted for that challenge; sent to PageAllenamento as step_sfida.
     */
    public int finalStepSfida = 0;

    /**
     * Static and replaced on each tap; the reset confirmation dismisses it through the class name.
     */
    public static Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_lista_sfide);
        context = this;

        //Stampa il title Bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));

        // Html.fromHtml parses the font tag so it is not shown as literal text.
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.challenge_30gg_eti) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        int icona = Utility.getDrawableDaChiaveRisorsaFile("ic_launcher",context);
        getSupportActionBar().setIcon(icona);

        lstSfide = findViewById(R.id.lstSfide);


        //PRENDE I DATI DELLE SFIDE
        aggiornaListaSfide();

    }


    private void aggiornaListaSfide(){
        // Cleared first so repeated calls do not add the four challenges twice.
        datiListaSfide.clear();

        //AGGIUNGE LE SFIDE NELLA STRUTTURA NECESSARIA
        Sfida sfida;
        // Four challenges in a fixed order; list positions 0 to 3 follow this order.
        sfida = new Sfida(tipoAllenamento.sfida_casuale, context);
        datiListaSfide.add(sfida);

        sfida = new Sfida(tipoAllenamento.sfida_combo_1, context);
        datiListaSfide.add(sfida);

        sfida = new Sfida(tipoAllenamento.sfida_combo_2,context);
        datiListaSfide.add(sfida);

        sfida = new Sfida(tipoAllenamento.sfida_combo_3,context);
        datiListaSfide.add(sfida);


        //PARSA PER IL LADAPTER
        caricaSfide(datiListaSfide);
    }

    //CARICA I DATI DELLE SFIDE
    public void caricaSfide(final ArrayList<Sfida> listaElementi) {

        //CARICA L'ADAPTER
        adbSfida = new adapterSfida(this, 0, listaElementi);
        try {
            lstSfide.setAdapter(adbSfida);
        } catch (Exception ex) {
        }

        //***************AL CLICK***************
        lstSfide.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes the list given to the adapter, so the tapped row and
                        // the challenge match.
                        Sfida sfida_scelta = listaElementi.get(position);

                        ContentDialog_VisualizzaSfida(sfida_scelta);
                    }
                }
        );
    }

    /**
     * Changes only the height: screen height divided by AltezzaNew, e.g. 1920 / 1.2 = 1600; the
     * cast drops any fraction.
     */
    public void adattaLinerLayoutContent(LinearLayout contentDialogAllenamento, double AltezzaNew){

        int altezza_dialog;

        //Altezza
        altezza_dialog = MainActivity.heightDisplay;
        altezza_dialog = (int) (altezza_dialog / AltezzaNew);

        contentDialogAllenamento.getLayoutParams().height =  altezza_dialog;
        contentDialogAllenamento.requestLayout();
    }

    /**
     * Changes only the width: screen width divided by LarghezzaNew, e.g. 1080 / 1.4 = 771.4,
     * truncated to 771.
     */
    public void adattaLarghezzaLinerLayoutContent(LinearLayout contentDialogAllenamento, double LarghezzaNew){

        int larghezza_dialog;

        //Larghezza
        larghezza_dialog = MainActivity.widthDisplay;
        larghezza_dialog = (int) (larghezza_dialog / LarghezzaNew);

        contentDialogAllenamento.getLayoutParams().width =  larghezza_dialog;
        contentDialogAllenamento.requestLayout();
    }


    //**************************************************
    //                          CONTENT DIALOG SINGOLA SFIDA
    //**************************************************
    public void ContentDialog_VisualizzaSfida(final Sfida sfida_scelta) {

        // setOnDismissListener(this) routes closing to onDismiss, which does nothing on this page.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_sfida);
        dialog.setTitle(sfida_scelta.titolo);
        dialog.setOnDismissListener(this);


        TextView lblTitoloAchievement, lblDescrizione;
        TextView stato;


        //DICHIARA E PARSA I TEXTVIEW
        lblTitoloAchievement = dialog.findViewById(R.id.lblTitoloAchievement);
        lblDescrizione = dialog.findViewById(R.id.lblDescrizione);
        stato = dialog.findViewById(R.id.stato);

        //PARSA DEI DATI AL DIALOG SFIDA
        lblTitoloAchievement.setText(sfida_scelta.titolo);
        lblDescrizione.setText(sfida_scelta.descrizioneBreve);

        //PRENDE IL LINERLAYOUT PRINCIPALE
        LinearLayout contentAvviaSfida = dialog.findViewById(R.id.contentAvviaSfida);

        //AGGIUSTA DIMENSIONI
        adattaLinerLayoutContent(contentAvviaSfida, 1.2);
        // Both adjustments apply: height is five sixths of the screen and width about 71 percent
        // of it.
        adattaLarghezzaLinerLayoutContent(contentAvviaSfida, 1.4);

        //DICHIARA LE VARIABILI PER GESTIRE I BOTTONI
        Button bttnEsci, bttnAvvia,bttnReimposta;


        //BOTTONI ESCI, AVVIA E REIMPOSTA
        bttnEsci = dialog.findViewById(R.id.bttnEsci);
        bttnAvvia = dialog.findViewById(R.id.bttnAvvia);
        bttnReimposta = dialog.findViewById(R.id.bttnReimposta);

        //DICHIARA IL COMBO_TIPO_MUSICA E LO PARSA
        Spinner comboTipoMusica;

        comboTipoMusica = dialog.findViewById(R.id.comboMusica);

        //SETTA L'ADATTER
        String[] campi_tipo = new String[] {context.getString(R.string.musica_casuale),context.getString(R.string.musica_preferita),context.getString(R.string.musica_nessuna)};
        ArrayAdapter<String> adaptorTipo = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, campi_tipo);

        //PARSA L'ADAPTER
        comboTipoMusica.setAdapter(adaptorTipo);

        //SETTA L'ITEM DI DEFAULT
        comboTipoMusica.setSelection(0);


        // Maps spinner position to the tipoMusica code: 0 to 1, 1 to 2, 2 to 0. tipoMusica is an
        // activity field, so its value carries over to later dialogs until the spinner changes it.
        comboTipoMusica.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    //CASUALE
                    tipoMusica = 1;
                }else if (position==1){
                    //PREFERITA
                    tipoMusica = 2;
                }else if (position==2){
                    //NESSUNA
                    tipoMusica = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //DICHIARA PROGRESS BAR
        ProgressBar bar;

        //PRENDE I VALORI DAI CAMPI
        bar=dialog.findViewById(R.id.progressBarSfida);

        //PRENDE TUTTI I DATI DEL PERIODO DELLA SFIDA (ULTIMI 30 GIORNI)
        DateTime today = DateTime.now();
        // The query and the reset both use the window from thirtyDaysAgo to today.
        DateTime thirtyDaysAgo = today.minusDays(30);


        // The workout type is the challenge type's toString; the reset delete below uses the same
        // string.
        ArrayList<DatiAllenamento> datiAllenamenti = DatiAllenamento.getDatiAllenamentiPerDate(thirtyDaysAgo, today, sfida_scelta.tipo.toString());

        //PRENDE LA DIMENSIONE
        int dimensioneAllenamentiPeriodoSfida = datiAllenamenti.size();

        // A count above 31 has 30 taken off: 35 gives 5, 40 gives 10, while 31 stays 31.
        if (dimensioneAllenamentiPeriodoSfida > (30 + 1)){
            dimensioneAllenamentiPeriodoSfida = dimensioneAllenamentiPeriodoSfida - 30;
        }


        // Shown as count over 30, e.g. "12/30".
        stato.setText(String.valueOf(dimensioneAllenamentiPeriodoSfida) + "/30");

        //PRENDE LA DATA ODIERNA A MEZZANOTTE
        // Today at midnight, formatted the same way as stored dates. Only then can it be compared
        // by string equality with the Data field of a workout.
        String dataOdierna = DataBaseBOT.convertiDateTime_ToString(new DateTime(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 00, 0, 0, 0));


        if (dimensioneAllenamentiPeriodoSfida>0) {
            //PRENDE l'ULTIMO ALLENAMENTO
            DatiAllenamento ultimoAllenamento = datiAllenamenti.get(datiAllenamenti.size() - 1);

            // The match is exact string equality, so both dates must come from the same conversion
            // format.
            if (ultimoAllenamento.Data.equals(dataOdierna)){
                //ALLENAMENTO GIA' FATTO PER OGGI
                lblDescrizione.setText(context.getString(R.string.challenge_msg_esercizioGiaFatto));

                // Already trained today: the start button is hidden, while reset stays available.
                bttnAvvia.setVisibility(View.GONE);
            }else {
                // Not yet trained today: the start button is relabelled to continue.
                bttnAvvia.setText(context.getString(R.string.challenge_pulsante_continua));

                //SOLO DESCRIZIONE
                lblDescrizione.setText(context.getString(R.string.challenge_incorso_noneseguito_msg));
            }

            // The bar is set only in this branch; with no workouts it keeps its layout value.
            bar.setProgress(dimensioneAllenamentiPeriodoSfida);


        }else {
            //SOLO DESCRIZIONE
            lblDescrizione.setText(context.getString(R.string.challenge_incorso_noneseguito_msg));

            //MODIFICA LA LABEL DEL PULSANTE AVVIA
            bttnAvvia.setText(context.getString(R.string.challenge_pulsante_inizia));

            //TOGLIE IL PULSANTE REIMPOSTA
            bttnReimposta.setVisibility(View.GONE);
        }


        // dismiss triggers onDismiss.
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //CHIUDE IL CONTENT DIALOG
                dialog.dismiss();
            }
        });

        bttnReimposta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //ELIMINA I DATI ALLENAMENTO DEL PERIODO CORRENTE

                //CHIEDE ALL'UTENTE SE VA BENE REIMPOSTARE LA SFIDA
                //PRENDE I MESSAGGI PER IL DIALOG BOX
                String message = context.getString(R.string.challenge_reimposta_msg);
                // setCancelable(false) means the confirmation closes only through one of its two
                // buttons.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle(context.getString(R.string.challenge_reimposta_eti));
                builder1.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.allenamento_cancella_msg_si),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        //CANCELLA I DATI ALLENAMENTO DEL PERIODO DAL DATABASE
                                        MainActivity.dbLocale.cancella_DatiAllenamento(sfida_scelta.tipo.toString(), DataBaseBOT.convertiDateTime_ToString(thirtyDaysAgo), DataBaseBOT.convertiDateTime_ToString(today));

                                        //RICARICA LA PAGINA
                                        Intent intent = new Intent(context, PageListaSfide.class);
                                        startActivity(intent);
                                        // The static field is named through the class because the
                                        // callback parameter dialog shadows it.
                                        PageListaSfide.dialog.dismiss();
                                        finish();

                                        //CHIUDE IL DIALOG
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(context.getString(R.string.allenamento_cancella_msg_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //CHIUDE IL DIALOG
                                dialog.cancel();

                            }
                        });
                builder1.show();
            }
        });

        // Stored in fields before the start listener is set; that listener reads the fields, so a
        // later dialog overwrites what it sends.
        finalStepSfida = dimensioneAllenamentiPeriodoSfida;
        sfidaScelta = sfida_scelta;

        //AL PULSANTE START INIZIA L' ALLENAMENTO
        bttnAvvia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean avvia = true;
                // Only with the favorites option is the song list checked for at least one
                // favorite.
                if (tipoMusica==2) {

                    //SE E' PREFERITA, VERIFICA CHE ESISTA ALMENO UNA CANZONE PREFERITA
                    ArrayList<DatiCanzone> listaPreferiti = DatiCanzone.getDatiCanzoni(true);
                    if (listaPreferiti.size()==0) {
                        //NESSUNA CANZONE PREFERITA
                        avvia = false;
                    }
                }

                if (avvia) {

                    // The challenge type is also published through the static MainActivity field
                    // before the workout page opens.
                    MainActivity.tipoAllenamentoSelezionato = sfidaScelta.tipo;

                    //INVIA I DATI DELLA SFIDA ALLA PAGINA ALLENAMENTO
                    Intent intent = new Intent(context, PageAllenamento.class);

                    //Sfida
                    intent.putExtra("id_allenamento", -999);
                    intent.putExtra("step_sfida", finalStepSfida);
                    intent.putExtra("tipo_musica", tipoMusica);


                    //APRE LA ACTIVITY DELL'ALLENAMENTO
                    startActivity(intent);

                }else {
                    //NESSUNA CANZONE PREFERITA / PASSA A PAGINA CANZONI PER INSERIRLE

                    String message = context.getString(R.string.musica_nessun_preferito);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setTitle(context.getString(R.string.musica_titolo));
                    builder1.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(context.getString(R.string.musica_gestisci_si),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            Intent intent = new Intent(context, PageListaCanzoni.class);
                                            //APRE LA ACTIVITY DELLE CANZONI
                                            startActivity(intent);

                                        }
                                    })
                            .setNegativeButton(context.getString(R.string.musica_gestisci_no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //CHIUDE IL DIALOG
                                    dialog.cancel();

                                }
                            });
                    builder1.show();
                }
            }
        });


        dialog.show();
    }



    /**
     * Opens MainActivity and, unlike PageListaCanzoni, does not call finish on this page.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Registered on every challenge dialog, but closing one needs no work here.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
