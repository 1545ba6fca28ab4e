/*
 * Lists the workouts and lets the user create, edit or start one. The list always begins with a
 * synthetic row whose id is 0, followed by the stored workout configurations. Tapping that row
 * opens the configuration page for a new workout. Tapping any other row opens a dialog showing the
 * workout's exercises, a music choice, and edit, exit and start buttons. The dialog's controls
 * write the shared fields dialog, dca and tipoMusica, which avviaAllenamento then reads to launch
 * PageAllenamento.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.talbeto.homeworkoutpro.adapter.adapterAllenamento;
import com.talbeto.homeworkoutpro.adapter.adapterEsercizioAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.DatiConfigurazioneAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiEserciziAllenamenti;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.configurazioneEsercizio;

import java.util.ArrayList;

public class PageListaAllenamenti extends AppCompatActivity implements DialogInterface.OnDismissListener {

    public Context context;
    /**
     * Holds the most recently shown workout dialog. avviaAllenamento and the dialog's buttons
     * dismiss it through this field.
     */
    public static Dialog dialog;
    ListView lstAllenamenti;
    adapterAllenamento adbAllenamento;
    ArrayList<DatiConfigurazioneAllenamento> datiListaAllenamenti = new ArrayList<DatiConfigurazioneAllenamento>();
    /**
     * Set by the start button just before avviaAllenamento runs, which reads its id. It is null
     * until a dialog's start button has been pressed.
     */
    DatiConfigurazioneAllenamento dca;
    /**
     * Music mode passed to PageAllenamento. The combo maps its first entry to 1, its second to 2
     * and its third to 0, and only 2 triggers the favourites check. The default of 1 matches the
     * combo's initial selection.
     */
    public int tipoMusica=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_lista_allenamenti);

        context = this;

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.lista_allenamenti_titolo) + "</font>"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        int iconaResID = Utility.getDrawableDaChiaveRisorsaFile("ic_launcher", context);
        getSupportActionBar().setIcon(iconaResID);

        lstAllenamenti = findViewById(R.id.lstAllenamenti);

        aggiornaListaAllenamenti();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page_lista_allenamenti, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_add:
                VaiACreazioneAllenamento();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void aggiornaListaAllenamenti() {
        datiListaAllenamenti.clear();
        // The synthetic entry gets id 0 and an uppercased title with " [+]" appended. The item
        // click handler treats any row with id 0 as a request to create a workout.
        DatiConfigurazioneAllenamento dca_nuovo = new DatiConfigurazioneAllenamento(0, context.getString(R.string.allenamento_combo_0_titolo).toUpperCase()+" [+]", context.getString(R.string.allenamento_combo_0_desc), 0, "scheda_large", 0);
        datiListaAllenamenti.add(dca_nuovo);
        // Stored workouts are appended after the synthetic entry, so list position 0 is always the
        // create row.
        for (DatiConfigurazioneAllenamento p : DatiConfigurazioneAllenamento.getDatiConfigurazioneAllenamento()) {
            datiListaAllenamenti.add(p);
        }
        caricaAllenamenti(datiListaAllenamenti);
    }

    /**
     * The click listener reads rows from the same listaElementi passed to the adapter, so a
     * clicked position indexes directly into that list.
     */
    public void caricaAllenamenti(final ArrayList<DatiConfigurazioneAllenamento> listaElementi) {
        adbAllenamento = new adapterAllenamento(this, 0, listaElementi);
        try {
            lstAllenamenti.setAdapter(adbAllenamento);
        } catch (Exception e) {
        }


        lstAllenamenti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                DatiConfigurazioneAllenamento dca = listaElementi.get(position);
                if (dca.id == 0) {
                    VaiACreazioneAllenamento();
                } else {
                    ContentDialog_VisualizzaAllenamento(dca);
                }
            }
        });
    }

    public void VaiACreazioneAllenamento() {
        //traccio evento
        int tracciamentoDati = appSettings.getset_integer(PageListaAllenamenti.this, appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, false, 0);
        // The analytics event is logged only when the stored consent value equals 0.
        if (tracciamentoDati == 0)
            FlurryAgent.logEvent("VaiACreazioneAllenamento");
        // end tracciamento dati
        Intent intent = new Intent(this, PageConfigurazioneAllenamento.class);
        // A blank configuration with id 0, together with nuovoAllenamento set to true, tells the
        // configuration page to create a workout instead of editing one.
        intent.putExtra("DatiConfigurazioneAllenamento", new DatiConfigurazioneAllenamento(0, "", "", 0, "", 0));
        intent.putExtra("nuovoAllenamento", true);
        startActivity(intent);
    }

    /**
     * In favourites mode (2), if no favourite songs exist, it shows an alert instead of starting
     * and offers to open the song list. Otherwise it passes the workout id, a step of 0 and the
     * music mode to PageAllenamento.
     */
    public void avviaAllenamento() {
        boolean esisteCanzoneSceltaPreferita = true;
        if (tipoMusica == 2) {
            ArrayList<DatiCanzone> listaPreferiti = DatiCanzone.getDatiCanzoni(true);
            if (listaPreferiti.size() == 0) {
                esisteCanzoneSceltaPreferita = false;
            }
        }
        if (esisteCanzoneSceltaPreferita) {
            Intent intent = new Intent(context, PageAllenamento.class);
            intent.putExtra("id_allenamento", dca.id);
            intent.putExtra("step_sfida", 0);
            intent.putExtra("tipo_musica",tipoMusica);
            // The dialog is closed only on the start path. In the no-favourites branch it stays
            // open so the user can pick another music mode.
            dialog.dismiss();
            startActivity(intent);
        } else {
            String messaggio = context.getString(R.string.musica_nessun_preferito);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(context.getString(R.string.musica_titolo));
            alertDialogBuilder
                    .setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.musica_gestisci_si), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(context, PageListaCanzoni.class);
                    startActivity(intent);
                }
            }).setNegativeButton(context.getString(R.string.musica_gestisci_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            }).show();
        }
    }

    /**
     * Sets the layout's height to the display height divided by val. For example, 1920 / 1.2 gives
     * 1600 pixels, and the result is truncated by the int cast.
     */
    public void adattaLinerLayoutContent(LinearLayout l, double val) {
        double altezzaLista = MainActivity.heightDisplay;
        ViewGroup.LayoutParams params = l.getLayoutParams();
        params.height = (int) (altezzaLista / val);
        l.requestLayout();
    }

    /**
     * The width counterpart: for example, 1080 / 1.4 = 771.4, which becomes 771 pixels.
     */
    public void adattaLarghezzaLinerLayoutContent(LinearLayout l, double val) {
        double larghezzaLista = MainActivity.widthDisplay;
        ViewGroup.LayoutParams params = l.getLayoutParams();
        params.width = (int) (larghezzaLista / val);
        l.requestLayout();
    }

    /**
     * Builds the start dialog for one workout and stores it in the static dialog field before
     * wiring its controls.
     */
    public void ContentDialog_VisualizzaAllenamento(final DatiConfigurazioneAllenamento dca_scelto) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_avvia_allenamento);
        dialog.setTitle(context.getString(R.string.allenamenti_inizio));
        dialog.setOnDismissListener(this);
        // set the custom dialog components - text, list and buttons

        TextView lblTitolo = dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = dialog.findViewById(R.id.lblDescrizione);

        lblTitolo.setText(dca_scelto.titolo);
        lblDescrizione.setText(dca_scelto.descrizioneBreve);

        LinearLayout lytMatrice = dialog.findViewById(R.id.contentAvviaAllenamento);
        // Sizing the dialog's content from the screen dimensions keeps its exercise list at a
        // fixed share of the display.
        adattaLinerLayoutContent(lytMatrice, 1.2);
        adattaLarghezzaLinerLayoutContent(lytMatrice, 1.4);

        LinearLayout lytPulsanti = dialog.findViewById(R.id.layoutPulsanti);
        ListView lstEsercizi = dialog.findViewById(R.id.lstEsercizi);
        Button bttnEsci = dialog.findViewById(R.id.bttnEsci);
        Button bttnAvvia = dialog.findViewById(R.id.bttnAvvia);
        Button bttnModifica = dialog.findViewById(R.id.bttnModifica);
        Spinner comboMusica = dialog.findViewById(R.id.comboMusica);
        String[] arrayTipoMusica = {context.getString(R.string.musica_casuale),context.getString(R.string.musica_preferita),context.getString(R.string.musica_nessuna)};
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrayTipoMusica);
        comboMusica.setAdapter(adp);
        comboMusica.setSelection(0);
        comboMusica.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {


                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                tipoMusica=1;
                                break;
                            case 1:
                                tipoMusica=2;
                                break;
                            case 2:
                                tipoMusica=0;
                                break;
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


        // Only workouts with allenamentoUtente equal to 1 can be edited. For all others the edit
        // button is GONE, so it takes no space.
        if (dca_scelto.allenamentoUtente != 1) {
            bttnModifica.setVisibility(View.GONE);
        }

        // Exercises are loaded by the chosen workout's id and shown read-only: the list's click
        // listener below does nothing.
        final ArrayList<configurazioneEsercizio> listaEsercizi = DatiEserciziAllenamenti.getDatiEserciziAllenamenti(dca_scelto.id, context);
        adapterEsercizioAllenamento aea = new adapterEsercizioAllenamento(this, 0, listaEsercizi);
        try {
            lstEsercizi.setAdapter(aea);
        } catch (Exception e) {
        }

        bttnModifica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and opens the configuration page with the existing workout and
                // nuovoAllenamento set to false, so it is edited in place.
                dialog.dismiss();
                Intent intent = new Intent(context, PageConfigurazioneAllenamento.class);
                intent.putExtra("DatiConfigurazioneAllenamento", dca_scelto);
                intent.putExtra("nuovoAllenamento", false);
                startActivity(intent);
            }
        });

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        lstEsercizi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        bttnAvvia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the dialog's workout into the field because avviaAllenamento takes no
                // argument and reads dca.
                dca = dca_scelto;
                avviaAllenamento();
            }
        });
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this page, instead of returning to whatever
        // screen was below it.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
