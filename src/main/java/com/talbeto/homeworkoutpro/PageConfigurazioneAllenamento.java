/*
 * Lets the user build or edit a custom workout as an ordered list of timed exercises, and saves it
 * to the local database. onCreate reads the workout and a new-or-edit flag from the launching
 * Intent. It then loads that workout's exercises into listaEsercizi and shows them in a ListView.
 * Tapping a row or the add button opens a dialog whose OK, remove and exit buttons change
 * listaEsercizi in memory only and then rebuild the list. Nothing reaches MainActivity.dbLocale
 * until effectuaSalvataggio or the delete confirmation runs; both then open PageListaAllenamenti.
 * The total-duration label is recomputed from listaEsercizi on every rebuild and is also stored as
 * the workout's description on save.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.adapter.adapterEsercizioAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiConfigurazioneAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiEserciziAllenamenti;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.configurazioneEsercizio;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifTextView;

/**
 * Registers itself as the dismiss listener of every exercise dialog, but its onDismiss does
 * nothing.
 */
public class PageConfigurazioneAllenamento extends AppCompatActivity implements DialogInterface.OnDismissListener {
    // Variabili GENERALI
    public Context context = null;
    adapterEsercizioAllenamento adbEsercizio;
    /**
     * Working copy of the workout's exercises, shared by the adapter, the dialog buttons, the
     * duration summary and the save. Each element's ordine is written to the database as its
     * position, so it must match its index.
     */
    ArrayList<configurazioneEsercizio> listaEsercizi;
    /**
     * Workout received through the Intent; its id selects the exercises to load and the rows
     * deleted on save-after-edit or on delete.
     */
    DatiConfigurazioneAllenamento dca;
    ListView lstEsercizi;
    /**
     * True when creating a workout: the title field is then left empty, and save inserts without
     * deleting old rows first.
     */
    boolean nuovoAllenamento=false;
    /**
     * Holds the latest exercise dialog; its button listeners dismiss through this field, so
     * opening another dialog replaces it.
     */
    public Dialog dialog=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_configurazione_allenamento);
        context=this;
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        ab.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.allenamenti_titolo) + "</font>"));
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        int logo =Utility.getDrawableDaChiaveRisorsaFile("ic_launcher",context);
        this.getSupportActionBar().setIcon(logo);

        /* prendo i dati dell'allenamento passati con l'intent */
        dca=(DatiConfigurazioneAllenamento)getIntent().getSerializableExtra("DatiConfigurazioneAllenamento");
        // The extra must be present, since casting a null Serializable to boolean unboxes it and
        // throws NullPointerException.
        nuovoAllenamento=(boolean)getIntent().getSerializableExtra("nuovoAllenamento");

        lstEsercizi=findViewById(R.id.lstEsercizi);
        // Runs after the extras and lstEsercizi are set, because loading uses dca and binding uses
        // the ListView.
        aggiornaListaEsercizi();
    }

    /**
     * Only an edited workout gets its stored title shown. The exercise load uses dca.id in both
     * cases, so dca must be non-null even for a new workout.
     */
    private void aggiornaListaEsercizi() {
        if (!nuovoAllenamento) {
            TextView txttitoloAllenamento = findViewById(R.id.txttitoloAllenamento);
            txttitoloAllenamento.setText(dca.titolo);
        }

        // Replaces listaEsercizi with the list returned for this workout id, so any unsaved
        // in-memory edits are discarded.
        listaEsercizi= DatiEserciziAllenamenti.getDatiEserciziAllenamenti(dca.id,context);
        caricaEsercizi(listaEsercizi);
    }


    /**
     * Builds a fresh adapter on each call. The click listener captures listaElementi, and callers
     * pass listaEsercizi, so a clicked position indexes straight into the working list.
     */
    public  void caricaEsercizi(final ArrayList<configurazioneEsercizio> listaElementi){
        adbEsercizio=new adapterEsercizioAllenamento(this,0,listaElementi);
        try {
            lstEsercizi.setAdapter(adbEsercizio);
        }
        catch (Exception ex){

        }
        lstEsercizi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                configurazioneEsercizio _configurazioneEsercizio =listaElementi.get(position);
                // Opens the dialog in edit mode, passing the row position as ordineEsercizio so OK
                // and remove act on that index.
                ContentDialog_VisualizzaEsercizio(_configurazioneEsercizio.num_esercizio,_configurazioneEsercizio.durata,position,false,_configurazioneEsercizio.id);
            }
        });

        TextView lblSpiegazioneAllenamento =findViewById(R.id.lblSpiegazioneAllenamento);
        lblSpiegazioneAllenamento.setText(aggiornaDescrizioneAllenamento());

    }

    /************************************************************************************************/


    public void adattaLinerLayoutContent(LinearLayout llContent,double altezza){
        // Height is the display height divided by altezza; for example 1920 / 1.2 gives 1600
        // pixels, with the fraction truncated by the int cast.
        double hd=MainActivity.heightDisplay;
        ViewGroup.LayoutParams layoutParams=llContent.getLayoutParams();
        layoutParams.height=(int)(hd/altezza);
        llContent.requestLayout();
    }

    public void adattaLarghezzaLinerLayoutContent(LinearLayout llContent,double larghezza){
        // Width is the display width divided by larghezza; for example 1080 / 1.4 = 771.4, stored
        // as 771.
        double wd=MainActivity.widthDisplay;
        ViewGroup.LayoutParams layoutParams=llContent.getLayoutParams();
        layoutParams.width=(int)(wd/larghezza);
        llContent.requestLayout();
    }


    /**
     * ContentDialog_VisualizzaEsercizio()
     * Mostra il dettaglio dell'esecizio
     */
    public void ContentDialog_VisualizzaEsercizio (int numeroEsercizio,int durata,int ordineEsercizio,boolean esercizioNuovo,int id_db) {
        // This is stored in the field so the button listeners below can dismiss it.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_esercizio);
        dialog.setTitle(MainActivity.context.getString(R.string.allenamenti_inizio));
        // Every dialog reports its dismissal to this activity's empty onDismiss.
        dialog.setOnDismissListener(this);

        LinearLayout bloccoContenuto = dialog.findViewById(R.id.bloccoContenuto);
        // The dialog body is sized to 1/1.2 of the display height and 1/1.4 of its width.
        adattaLinerLayoutContent(bloccoContenuto,1.2);
        adattaLarghezzaLinerLayoutContent(bloccoContenuto,1.4);

        Button bttnOK = dialog.findViewById(R.id.bttnOK);
        Button bttnCancella = dialog.findViewById(R.id.bttnCancella);
        Button bttnEsci = dialog.findViewById(R.id.bttnEsci);

        TextView lblTitolo = dialog.findViewById(R.id.lblTitolo);
        TextView lblEsercizio_Eti = dialog.findViewById(R.id.lblEsercizio_Eti);
        final TextView lblDescrizione = dialog.findViewById(R.id.lblDescrizione);
        final TextView lblGruppoMuscolare_Desc = dialog.findViewById(R.id.lblGruppoMuscolare_Desc);
        TextView lblDurata_Desc = dialog.findViewById(R.id.lblDurata_Desc);
        lblDurata_Desc.setText(context.getString(R.string.allenamento_custom_durata_desc) + " (" + context.getString(R.string.allenamento_secondi)+")");
        final GifTextView imgEsercizio = dialog.findViewById(R.id.imgEsercizio);
        final Spinner comboEsercizio = dialog.findViewById(R.id.comboEsercizio);
        final Spinner comboDurata = dialog.findViewById(R.id.comboDurata);

        // Holds 103 labels: index 0 is the rest entry and indices 1 to 102 are exercises, so a
        // spinner position equals the exercise number saved as num_esercizio.
        String[] items_esercizi = new String[102+1];
        items_esercizi[0]=context.getString(R.string.allenamento_custom_riposo);
        for (int i=1;i<103;i++){
            // The object is built only to read its titolo and descrizioneMuscoli for the label,
            // such as "title [muscles]".
            configurazioneEsercizio _confEs = new configurazioneEsercizio(i, 0, 0,i,context);
            items_esercizi[i]=_confEs.titolo + " ["+_confEs.descrizioneMuscoli+"]";
        }
        // Duration choices in seconds, matching the seconds unit shown in lblDurata_Desc; index 3
        // ("30") is the default for a new exercise.
        final String[]  items_durata= new String[]{"5", "10", "20","30", "40", "50","60", "70", "80", "90", "100", "150", "300", "500"};
        ArrayAdapter<String> adapter_durata = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items_durata);
        comboDurata.setAdapter(adapter_durata);
        // The duration is read from the spinner only when OK is pressed, so nothing happens on
        // selection.
        comboDurata.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> adapter_esercizi = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items_esercizi);
        comboEsercizio.setAdapter(adapter_esercizi);
        comboEsercizio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The picture is found by resource name from the position, for example position 7
                // gives "esercizio_7" and rest gives "esercizio_0".
                String nomeImmagine="esercizio_"+String.valueOf(position);
                imgEsercizio.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(nomeImmagine,context));
                configurazioneEsercizio _confEs = new configurazioneEsercizio(position, 0, ordineEsercizio,0,context);
                lblGruppoMuscolare_Desc.setText( _confEs.descrizioneMuscoli );
                lblEsercizio_Eti.setText(_confEs.titolo.toUpperCase() );
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Test per definire la grafica da visualizzare
        if (!esercizioNuovo) {
            // Because position equals exercise number, this selects the stored exercise directly.
            comboEsercizio.setSelection(numeroEsercizio);

            // Looks for the label equal to the stored duration; durata 60 selects index 6. With no
            // match, for example 45, selezione stays 0 and the spinner shows 5 seconds.
            int selezione=0;
            for (int i=0;i<items_durata.length;i++){
                int durata_proposta=Integer.parseInt(items_durata[i]);
                if (durata==durata_proposta)
                    selezione=i;
            }
            comboDurata.setSelection(selezione);
        }
        else{
            // A new exercise always starts as rest for 30 seconds, whatever numeroEsercizio and
            // durata were passed.
            comboEsercizio.setSelection(0);
            comboDurata.setSelection(3);
        }




        /*
        *   Pulsanti
        * */
        bttnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The list is then rebuilt with
                // caricaEsercizi, which also refreshes the total-duration label.
                dialog.dismiss();

                if (esercizioNuovo){
                    // Converts the chosen label back to seconds; index 3 gives 30.
                    int durata=Integer.parseInt(items_durata[comboDurata.getSelectedItemPosition()]);
                    // For a new entry ordineEsercizio is the list size at the moment the dialog
                    // opened, so the appended element's ordine equals its index.
                    configurazioneEsercizio _configurazioneEsercizio =new configurazioneEsercizio(comboEsercizio.getSelectedItemPosition(),durata,ordineEsercizio,id_db,context);
                    listaEsercizi.add(_configurazioneEsercizio);
                    caricaEsercizi(listaEsercizi);
                    Toast toast = Toast.makeText(context, context.getString(R.string.allenamento_custom_esercizio_creato), Toast.LENGTH_SHORT);
                    toast.show();
                }
                else{
                    int durata=Integer.parseInt(items_durata[comboDurata.getSelectedItemPosition()]);
                    configurazioneEsercizio _configurazioneEsercizio =new configurazioneEsercizio(comboEsercizio.getSelectedItemPosition(),durata,ordineEsercizio,id_db,context);
                    // The entry is replaced at index ordineEsercizio, the clicked position in
                    // listaEsercizi.
                    listaEsercizi.remove(ordineEsercizio);
                    // Re-inserting at the same index keeps every other element in its place, so no
                    // renumbering is needed.
                    listaEsercizi.add(ordineEsercizio,_configurazioneEsercizio);
                    caricaEsercizi(listaEsercizi);
                    Toast toast = Toast.makeText(context, context.getString(R.string.allenamento_custom_esercizio_creato), Toast.LENGTH_SHORT);
                    toast.show();

                }

            }
        });

        bttnCancella.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a new exercise nothing is in the list yet, so remove only closes the dialog.
                if (!esercizioNuovo) {
                    // Removal is by index too, so later elements shift down one place; ordine is
                    // renumbered to follow, as the next add, edit and save take it as the position.
                    listaEsercizi.remove(ordineEsercizio);
                    for (int i=0;i<listaEsercizi.size();i++)
                        listaEsercizi.get(i).ordine=i;
                    caricaEsercizi(listaEsercizi);
                    Toast toast = Toast.makeText(context, context.getString(R.string.allenamento_custom_esercizio_rimosso), Toast.LENGTH_SHORT);
                    toast.show();
                }
                dialog.dismiss();

            }
        });

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and throws away its selections; listaEsercizi is untouched.
                dialog.dismiss();
            }
        });



        /*
        *   Visualizza la finestra
        * */
        dialog.show();
    }

    /**
     * Called for every exercise dialog because each one registers this activity; it does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Opens the dialog in new-exercise mode with ordine set to the current size; with 4 exercises
     * the new one gets ordine 4 and lands at index 4.
     */
    public void AddButton_Click(View view) {
        ContentDialog_VisualizzaEsercizio(0,30,listaEsercizi.size(),true,0);
    }

    /**
     * Both branches reject a title shorter than 2 characters or an empty exercise list with a
     * toast, and stay on the page. A new workout is inserted with ordine 5. An edited one has its
     * old rows deleted and is reinserted under a new id with its previous ordine. In both cases
     * each exercise row is linked to the id returned by the insert.
     */
    public void effettuaSalvataggio(){
        TextView titolo_allenamento = findViewById(R.id.txttitoloAllenamento);
        String titoloSubAllenamento=titolo_allenamento.getText().toString();
        if (nuovoAllenamento) {
            // Verifico che esista del testo ed esercizi
            if (titoloSubAllenamento.length() < 2 ||listaEsercizi.size()<1 ) {
                Toast toast = Toast.makeText(context, context.getString(R.string.allenamento_custom_msg_errore), Toast.LENGTH_SHORT);
                toast.show();
            }
            else{
                DatiConfigurazioneAllenamento datiAllenamento = new DatiConfigurazioneAllenamento(0, titoloSubAllenamento,aggiornaDescrizioneAllenamento(),5, "scheda_large",1);
                // The long value returned by the insert is narrowed to int and used as the foreign
                // key for every exercise row below.
                int id_Allenamento = (int) MainActivity.dbLocale.inserisciConfigurazioneAllenamento(datiAllenamento);
                for (configurazioneEsercizio configEs:listaEsercizi){
                    // Saves each exercise's ordine as its order, so the renumbering after removal
                    // keeps the stored order gapless.
                    DatiEserciziAllenamenti _dea=new DatiEserciziAllenamenti(id_Allenamento,configEs.num_esercizio,configEs.durata,configEs.ordine);
                    MainActivity.dbLocale.inserisciDatoEserciziAllenamenti(_dea);
                }
                startActivity((new Intent(this, PageListaAllenamenti.class)));
            }
        }
        else{
            // Verifico che esista del testo ed esercizi
            if (titoloSubAllenamento.length() < 2 ||listaEsercizi.size()<1 ) {
                Toast toast = Toast.makeText(context, context.getString(R.string.allenamento_custom_msg_errore), Toast.LENGTH_SHORT);
                toast.show();
            }
            else{
                // The old workout and its exercise rows are removed before the reinsert, so the
                // edited workout gets the id returned by the new insert, not dca.id.
                MainActivity.dbLocale.cancella_ConfigurazioneAllenamento(dca.id);
                MainActivity.dbLocale.cancella_DatiEserciziAllenamento(dca.id);
                // 5 matches the ordine given to new workouts; when editing, the previous
                // dca.ordine is carried over instead.
                int ordineScelto=5;
                if (dca!=null)
                    ordineScelto=dca.ordine;

                DatiConfigurazioneAllenamento datiAllenamento = new DatiConfigurazioneAllenamento(0, titoloSubAllenamento,aggiornaDescrizioneAllenamento(),ordineScelto, "scheda_large",1);
                int id_Allenamento = (int) MainActivity.dbLocale.inserisciConfigurazioneAllenamento(datiAllenamento);
                for (configurazioneEsercizio configEs:listaEsercizi){
                    DatiEserciziAllenamenti _dea=new DatiEserciziAllenamenti(id_Allenamento,configEs.num_esercizio,configEs.durata,configEs.ordine);
                    MainActivity.dbLocale.inserisciDatoEserciziAllenamenti(_dea);
                }
                startActivity((new Intent(this, PageListaAllenamenti.class)));
            }
        }
    }
    public void SaveButton_Click(View view) {
        effettuaSalvataggio();
    }


    /**
     * Restituisce il testo per l'area descrittiva dell'allenamento (durata totale)
     *
     */
    private String aggiornaDescrizioneAllenamento (){
        // Sums the durations of listaEsercizi in seconds. Totals under 60 print as seconds only,
        // for example 45 seconds; larger ones print minutes and seconds. An empty list returns the
        // placeholder text instead.
        String strDurata="";
        if (listaEsercizi.size()>0) {
            int durataAllenamento=0;

            for (configurazioneEsercizio config : listaEsercizi)
                durataAllenamento+=config.durata;

            /* Calcola la durata con secondi e minuti */
            if (durataAllenamento<60) {
                strDurata=context.getString(R.string.allenamenti_durata) + ": " + String.valueOf(durataAllenamento) + " " + context.getString(R.string.allenamento_secondi);
            }
            else{
                int minuti=0;
                int secondi=durataAllenamento;
                // Repeated subtraction gives the same result as division and remainder by 60; 150
                // seconds ends with minuti 2 and secondi 30.
                while (secondi>=60) {
                    minuti++;
                    secondi-=60;
                }
                strDurata = context.getString(R.string.allenamenti_durata) + ": " + String.valueOf(minuti)+" " + context.getString(R.string.allenamento_minuti)+ ", " + String.valueOf(secondi) + " " + context.getString(R.string.allenamento_secondi);
            }
            return strDurata;
        }
        else{
            return context.getString(R.string.allenamento_custom_esercizi_desc);
        }

    }


    /**
     * Asks for confirmation in a dialog that cannot be dismissed by back or an outside tap.
     * Confirming deletes the stored workout by dca.id, whatever is in listaEsercizi, and opens the
     * workout list.
     */
    public void DeleteButton_Click(View view) {


        /*
        *   Visualizza il messaggio di conferma per la cancellazione
        */
        final Context context=this;
        String messaggio=context.getString(R.string.allenamento_cancella_msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getString(R.string.allenamento_cancella));
        builder.setMessage(messaggio)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.allenamento_cancella_msg_si), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Both the workout row and all its exercise rows go, keyed by the same
                        // dca.id.
                        MainActivity.dbLocale.cancella_ConfigurazioneAllenamento(dca.id);
                        MainActivity.dbLocale.cancella_DatiEserciziAllenamento(dca.id);

                        Intent pgListaAllenamenti=new Intent(context, PageListaAllenamenti.class);
                        startActivity(pgListaAllenamenti);

                        // Closes the confirmation after the list activity has been started.
                        dialog.cancel();
                    }
                })
                .setNegativeButton(context.getString(R.string.allenamento_cancella_msg_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back opens the workout list as a new activity and finishes this one.
        Intent in=new Intent(context,PageListaAllenamenti.class);
        startActivity(in);
        // Finishing keeps this editor from remaining in the back stack under the newly opened
        // list.
        finish();

    }
}
