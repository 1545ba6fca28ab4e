/*
 * Hosts six health calculators on one screen: water need, BAI, BMI, BMR, body fat and calories.
 * Choosing a tool in comboStrumento sets strumentoInUso. caricaLocalizzazione then reloads the
 * labels and option lists, and inizializzaStrumento zeroes the stored measurements and shows only
 * that tool's inputs. When calculate is pressed, normalizzaDato parses every visible field into
 * the public measurement fields. If no field failed, bttnCalcola_Click builds the matching
 * calculator from those values, the imperial flag from comboSistema and the spinner positions, and
 * shows its text in lblEtichettaRisultatoCalcolato. The unit spinner only relabels the fields and
 * swaps the weekly-goal list, and the raw numbers go to the calculators together with the flag.
 */
package com.talbeto.homeworkoutpro;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BAI;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BMI;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BMR;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BODYFAT;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_CALORIE;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_WATER;
import com.talbeto.homeworkoutpro.model.droid.categoriaStrumento;
import com.talbeto.homeworkoutpro.model.droid.risultato;

/**
 * The activity holding the form. Its public fields carry the last parsed inputs and spinner
 * choices from the listeners to the calculate handler.
 */
public class PageStrumenti extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for every string lookup, drawable lookup and
     * appSettings call.
     */
    Context context;

    TextView lblStrumento_Eti, lblStrumento_Desc, lblEtichettaDettagli,lblEtichettaSesso,lblEtichettaSistema,
            lblEtichettaEta,lblEtichettaPeso,lblEtichettaAltezza,lblEtichettaAttivita, lblEtichettaObiettivoPeso,
            lblEtichettaCirconferenza, lblEtichettaCollo, lblEtichettaVita;
    EditText txtEta, txtPeso, txtAltezza, txtCirconferenza, txtCollo, txtVita;
    /**
     * Each spinner gets its adapter in code. comboStrumento is filled in onCreate, comboAttivita
     * and comboObiettivoPeso in caricaLocalizzazione, and comboSistema and comboSesso in
     * inizializzaStrumento.
     */
    Spinner comboSesso, comboSistema, comboAttivita, comboObiettivoPeso, comboStrumento;

    Button bttnCalcola;
    TextView lblEtichettaRisultatoCalcolato;
    ImageView imgDroide, imgTipo;

    /**
     * Set from the comboSistema position, where 0 means true. The calculators take their imperial
     * flag from comboSistema.getSelectedItemPosition() instead of this field.
     */
    public Boolean sistemaMetrico = true;
    /**
     * Changed only by the comboSesso listener, with position 0 meaning male. It is passed to the
     * BMR, BAI, calorie and body-fat calculators.
     */
    public Boolean sessoMaschile = true;
    /**
     * Starts as Water to match position 0 of comboStrumento, so the first build of the page shows
     * the water inputs.
     */
    public categoriaStrumento strumentoInUso = categoriaStrumento.Water;
    /**
     * These hold measurements in the units of the active system. resetDati zeroes them on every
     * tool change, and normalizzaDato fills only those whose text box is shown, so a hidden input
     * keeps the value 0.
     */
    public double peso = 0;
    public double altezza=0;
    /**
     * Whole years, parsed with Integer.parseInt, so an age typed as 30.5 fails to parse.
     */
    public int età=0;
    public double circonferenza=0;
    public double collo=0;
    public double vita=0;
    /* PAGINA */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_strumenti);
        context = this;
        /* ACTIONBAR - Personalizzo titolo */
        ActionBar actionBar = getSupportActionBar();
        // The theme must supply a support action bar, because the returned bar is used without a
        // null check. Its plain and stacked backgrounds come from app colour resources.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The title shows the droid name read from appSettings. inizializzaStrumento runs at the
        // end of onCreate and overwrites it with the tools title.
        Spanned Tag = Html.fromHtml("<font color=\"2131034124\">" +appSettings.getset_stringa(context, appSettings.Droide_NomeKeyName, appSettings.Droide_NomeDefault ,false, "")+"</font>");
        actionBar.setTitle(Tag);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The bar icon is looked up by resource name through Utility rather than through an R id.
        Integer icona = Utility.getDrawableDaChiaveRisorsaFile("ic_barra", context);
        getSupportActionBar().setIcon(icona);
        /* CONTROLLI */
        lblStrumento_Eti = findViewById(R.id.lblStrumento_Eti);
        lblStrumento_Desc = findViewById(R.id.lblStrumento_Desc);
        comboStrumento = findViewById(R.id.comboStrumento);

        lblEtichettaDettagli = findViewById(R.id.lblEtichettaDettagli);
        lblEtichettaEta = findViewById(R.id.lblEtichettaEta);
        txtEta = findViewById(R.id.txtEta);
        lblEtichettaSistema = findViewById(R.id.lblEtichettaSistema);
        comboSistema = findViewById(R.id.comboSistema);

        lblEtichettaSesso = findViewById(R.id.lblEtichettaSesso);
        comboSesso = findViewById(R.id.comboSesso);

        lblEtichettaPeso = findViewById(R.id.lblEtichettaPeso);
        txtPeso  = findViewById(R.id.txtPeso);

        lblEtichettaAltezza = findViewById(R.id.lblEtichettaAltezza);
        txtAltezza  = findViewById(R.id.txtAltezza);
        lblEtichettaCirconferenza = findViewById(R.id.lblEtichettaCirconferenza);
        txtCirconferenza = findViewById(R.id.txtCirconferenza);

        lblEtichettaCollo = findViewById(R.id.lblEtichettaCollo);
        txtCollo = findViewById(R.id.txtCollo);
        lblEtichettaVita = findViewById(R.id.lblEtichettaVita);
        txtVita = findViewById(R.id.txtVita);

        lblEtichettaAttivita = findViewById(R.id.lblEtichettaAttivita);
        comboAttivita = findViewById(R.id.comboAttivita);

        lblEtichettaObiettivoPeso = findViewById(R.id.lblEtichettaObiettivoPeso);
        comboObiettivoPeso = findViewById(R.id.comboObiettivoPeso);

        imgTipo = findViewById(R.id.imgTipo);
        lblEtichettaRisultatoCalcolato = findViewById(R.id.lblEtichettaRisultatoCalcolato);
        bttnCalcola = findViewById(R.id.bttn_Calcola);
        /* COSTRUISCO COMBO STRUMENTO */
        String t_calcolareWater = context.getString(R.string.calcolare_WATER_titolo);
        String t_calcolatoreBAI = context.getString(R.string.calcolatore_BAI_titolo);
        String t_calcolatoreBMI = context.getString(R.string.calcolatore_BMI_titolo);
        String t_calcolatoreBMR = context.getString(R.string.calcolatore_BMR_titolo);
        String t_calcolatoreBODYFAT = context.getString(R.string.calcolatore_BODYFAT_titolo);
        String t_calcolatoreCALORIE = context.getString(R.string.calcolatore_CALORIE_titolo);
        String[] itemsStrumento = {t_calcolareWater, t_calcolatoreBAI, t_calcolatoreBMI, t_calcolatoreBMR, t_calcolatoreBODYFAT, t_calcolatoreCALORIE};
        // This runs before any adapter is set. The starting position 0 agrees with the default
        // strumentoInUso of Water.
        comboStrumento.setSelection(0);
        ArrayAdapter<String> adapterStrumento = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, itemsStrumento);
        comboStrumento.setAdapter(adapterStrumento);
        // If the spinner reports its initial position once it is laid out, this listener runs the
        // two setup calls a second time for position 0. That rebuilds the same water screen.
        comboStrumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking the fourth entry gives position 3, which sets BMR. A position
                // outside 0 to 5 would leave strumentoInUso unchanged, but the page would still be
                // rebuilt below.
                switch (position) {
                    case 0:
                        strumentoInUso  = categoriaStrumento.Water;
                        break;
                    case 5:
                        strumentoInUso  = categoriaStrumento.Calorie;
                        break;
                    case 4:
                        strumentoInUso  = categoriaStrumento.BodyFat;
                        break;
                    case 3:
                        strumentoInUso  = categoriaStrumento.BMR;
                        break;
                    case 2:
                        strumentoInUso  = categoriaStrumento.BMI;
                        break;
                    case 1:
                        strumentoInUso  = categoriaStrumento.BAI;
                        break;
                }
                // Switching tools reloads the activity list of the new tool, clears the stored
                // values and rebuilds which fields are visible.
                caricaLocalizzazione();
                inizializzaStrumento();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /* LINGUA */
        caricaLocalizzazione();
        /* PROPRIETA INIZIALI */
        inizializzaStrumento();

    }

    /**
     * Sets the fixed labels and the spinner contents of strumentoInUso; it runs again on every
     * tool change. Unit suffixes start as metric; comboSistema_SelectionChanged rewrites them when
     * the unit system changes.
     */
    private void caricaLocalizzazione() {
        //LAYOUT - BASE
        lblEtichettaRisultatoCalcolato.setText("");
        // The heading is upper-cased in code, so the string resource can stay in normal case. The
        // result label was cleared just before, so a tool change drops the previous tool's result.
        lblEtichettaDettagli.setText(context.getString(R.string.Config_PIPage_Titolo_ITuoiDati).toUpperCase());
        lblEtichettaEta.setText(context.getString(R.string.calcolatore_età));
        lblEtichettaSesso.setText(context.getString(R.string.calcolatore_sesso));
        lblEtichettaSistema.setText(context.getString(R.string.calcolatore_sistema));
        lblEtichettaAttivita.setText(context.getString(R.string.calcolatore_attivita));
        lblEtichettaObiettivoPeso.setText(context.getString(R.string.calcolatore_obiettivosettimanale));
        // The same five labels are also written in comboSistema_SelectionChanged, in a metric and
        // an imperial form. Any change to a label's wording must be made in all three places.
        lblEtichettaPeso.setText(context.getString(R.string.calcolatore_peso)+" (Kg)");
        lblEtichettaAltezza.setText(context.getString(R.string.calcolatore_altezza)+" (cm)");
        lblEtichettaCirconferenza.setText(context.getString(R.string.calcolatore_circonferenzafianchi)+" (cm)");
        lblEtichettaCollo.setText(context.getString(R.string.calcolatore_collo)+" (cm)");
        lblEtichettaVita.setText(context.getString(R.string.calcolatore_vita)+" (cm)");
        //SELECTOR ATTIVITA - ADAPTER
        String actCALORIE_0 = context.getString(R.string.calcolatore_CALORIE_activity_level_0);
        String actCALORIE_1 = context.getString(R.string.calcolatore_CALORIE_activity_level_1);
        String actCALORIE_2 = context.getString(R.string.calcolatore_CALORIE_activity_level_2);
        String actCALORIE_3 = context.getString(R.string.calcolatore_CALORIE_activity_level_3);
        String actCALORIE_4 = context.getString(R.string.calcolatore_CALORIE_activity_level_4);
        String actCALORIE_5 = context.getString(R.string.calcolatore_CALORIE_activity_level_5);
        String actCALORIE_6 = context.getString(R.string.calcolatore_CALORIE_activity_level_6);
        String actCALORIE_7 = context.getString(R.string.calcolatore_CALORIE_activity_level_7);
        String actCALORIE_8 = context.getString(R.string.calcolatore_CALORIE_activity_level_8);


        String[] strumentoCALORIE = { actCALORIE_0, actCALORIE_1, actCALORIE_2, actCALORIE_3, actCALORIE_4, actCALORIE_5,actCALORIE_6,actCALORIE_7,actCALORIE_8};
        ArrayAdapter<String> adapterAttivitaCALORIE = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strumentoCALORIE);

        // The four water activity levels, positions 0 to 3, passed as an index to
        // calcolatore_WATER. This list stays in place for every tool except Calorie, body fat
        // included.
        String actWATER_0 = context.getString(R.string.calcolatore_WATER_attivita_0);
        String actWATER_1 = context.getString(R.string.calcolatore_WATER_attivita_1);
        String actWATER_2 = context.getString(R.string.calcolatore_WATER_attivita_2);
        String actWATER_3 = context.getString(R.string.calcolatore_WATER_attivita_3);
        String[] strumentoWATER = { actWATER_0, actWATER_1, actWATER_2, actWATER_3};
        ArrayAdapter<String> adapterAttivitaWATER = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strumentoWATER);
        // The water list is installed first as the default and is replaced just below for Calorie
        // only. Each new adapter starts again at its first entry, so an activity chosen earlier is
        // not kept across a tool change.
        comboAttivita.setAdapter(adapterAttivitaWATER);
        // The activity and goal listeners do nothing. bttnCalcola_Click reads the selected
        // positions directly when it calculates.
        comboAttivita.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The tool spinner runs this method again on every tool change, so the list follows the
        // active tool.
        if (strumentoInUso == categoriaStrumento.Calorie) {
            // Example: with strumentoInUso set to Calorie, the spinner ends with nine entries.
            // With any other tool it keeps the four water entries.
            comboAttivita.setAdapter(adapterAttivitaCALORIE);
            comboAttivita.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        //SELECTOR PESO-OBIETTIVO - ADAPTER
        // Position 0 means no change, positions 1 to 3 mean weekly loss, and positions 4 to 6 mean
        // weekly gain. calcolatore_CALORIE receives only the index, so the imperial list in
        // comboSistema_SelectionChanged keeps the same order.
        String[] peso = new String[]{" 0 g", "- 250 g", "- 500 g", "- 1000 g", "+ 250 g", "+ 500 g", "+ 1000 g"};
        ArrayAdapter<String> adapterObiettivoPeso = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, peso);
        // This adapter is rebuilt on every tool change, so the goal list goes back to the gram
        // entries at position 0. If the imperial system ends up selected, comboSistema's callback
        // then swaps in the imperial entries.
        comboObiettivoPeso.setAdapter(adapterObiettivoPeso);
        comboObiettivoPeso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //BOTTONE

        bttnCalcola.setText(context.getString(R.string.strumenti_calcola));

    }

    /**
     * Resets the stored values, rebuilds the unit spinner on the saved unit and the sex spinner,
     * and shows only the inputs of strumentoInUso. Hidden inputs are skipped when parsing, so
     * every field a calculator reads must be made visible in its case here.
     */
    private void inizializzaStrumento() {
        // Zeroing first keeps a value parsed for one tool from reaching another through the
        // fields. The text boxes themselves keep whatever text was typed.
        resetDati();
        //sistema
        lblEtichettaSistema.setVisibility(View.VISIBLE);
        comboSistema.setVisibility(View.VISIBLE);
        // Position 0 is metric and position 1 is imperial. bttnCalcola_Click treats any position
        // other than 0 as imperial.
        String[] items = {"Metric (kg, cm)", "English (lbs, feet, inches)"};
        ArrayAdapter<String> adapterUmisura = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboSistema.setAdapter(adapterUmisura);
        comboSistema.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing the second entry calls comboSistema_SelectionChanged(1). That
                // switches the labels to lbs and inches and the goal list to pounds and ounces.
                switch (position) {
                    case 0:
                        comboSistema_SelectionChanged(0);
                        break;
                    case 1:
                        comboSistema_SelectionChanged(1);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //IMPOSTO SISTEMA
        Boolean SistemaInUso = appSettings.getset_boolean(context, appSettings.UnitaMisuraInglese_KeyName, appSettings.UnitaMisuraInglese_Default ,false, false);
        if(SistemaInUso) {
            comboSistema.setSelection(1);
        }
        //sessi
        String[] itemsSessi = {context.getString(R.string.calcolatore_maschio), context.getString(R.string.calcolatore_femmina)};
        ArrayAdapter<String> adapterSesso = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, itemsSessi);
        comboSesso.setAdapter(adapterSesso);
        comboSesso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 0 = maschio, 1 = femmina
                sessoMaschile = position == 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Every rebuild shows male first. sessoMaschile is set by the listener when the spinner
        // reports this selection, not by this call.
        comboSesso.setSelection(0);
        //nascondo tutto quello che possa essere nascosto
        lblEtichettaEta.setVisibility(View.GONE);
        txtEta.setVisibility(View.GONE);
        lblEtichettaSesso.setVisibility(View.GONE);
        comboSesso.setVisibility(View.GONE);
        lblEtichettaPeso.setVisibility(View.GONE);
        txtPeso.setVisibility(View.GONE);
        lblEtichettaAltezza.setVisibility(View.GONE);
        txtAltezza.setVisibility(View.GONE);
        lblEtichettaCirconferenza.setVisibility(View.GONE);
        txtCirconferenza.setVisibility(View.GONE);
        lblEtichettaCollo.setVisibility(View.GONE);
        txtCollo.setVisibility(View.GONE);
        lblEtichettaVita.setVisibility(View.GONE);
        txtVita.setVisibility(View.GONE);
        lblEtichettaAttivita.setVisibility(View.GONE);
        comboAttivita.setVisibility(View.GONE);
        lblEtichettaObiettivoPeso.setVisibility(View.GONE);
        comboObiettivoPeso.setVisibility(View.GONE);
        //rendo visibili i parametri dello strumento in uso
        switch (strumentoInUso) {
            case BMI:
                String BMI_titolo_ET = context.getString(R.string.calcolatore_BMI_titolo);
                lblStrumento_Eti.setText(BMI_titolo_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolatore_BMI_descBreve));
                Integer BMI_preview_IMG_R = Utility.getDrawableDaChiaveRisorsaFile("addominali_large", context);
                imgTipo.setBackgroundResource(BMI_preview_IMG_R);
                //Campi
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaPeso.setVisibility(View.VISIBLE);
                txtPeso.setVisibility(View.VISIBLE);
                lblEtichettaAltezza.setVisibility(View.VISIBLE);
                txtAltezza.setVisibility(View.VISIBLE);
                break;
            case BMR:
                String BMR_titolo_ET = context.getString(R.string.calcolatore_BMR_titolo);
                lblStrumento_Eti.setText(BMR_titolo_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolatore_BMR_descBreve));
                Integer BMR_preview_IMG_R = Utility.getDrawableDaChiaveRisorsaFile("preview_esercizio_0", context);
                imgTipo.setBackgroundResource(BMR_preview_IMG_R);
                //Campi
                lblEtichettaSesso.setVisibility(View.VISIBLE);
                comboSesso.setVisibility(View.VISIBLE);
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaAltezza.setVisibility(View.VISIBLE);
                txtAltezza.setVisibility(View.VISIBLE);
                lblEtichettaPeso.setVisibility(View.VISIBLE);
                txtPeso.setVisibility(View.VISIBLE);
                break;
            case BAI:
                String BAI_titolo_ET = context.getString(R.string.calcolatore_BAI_titolo);
                lblStrumento_Eti.setText(BAI_titolo_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolatore_BAI_descBreve));
                Integer BAI_imgTipo = Utility.getDrawableDaChiaveRisorsaFile("gluteigambe_large", context);
                imgTipo.setBackgroundResource(BAI_imgTipo);
                //Campi
                lblEtichettaSesso.setVisibility(View.VISIBLE);
                comboSesso.setVisibility(View.VISIBLE);
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaAltezza.setVisibility(View.VISIBLE);
                txtAltezza.setVisibility(View.VISIBLE);
                lblEtichettaCirconferenza.setVisibility(View.VISIBLE);
                txtCirconferenza.setVisibility(View.VISIBLE);
                break;
            case Water:
                String Water_titolo_ET = context.getString(R.string.calcolare_WATER_titolo);
                lblStrumento_Eti.setText(Water_titolo_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolare_WATER_descBreve));
                Integer Water_preview_IMG_R = Utility.getDrawableDaChiaveRisorsaFile("acqua_large", context);
                imgTipo.setBackgroundResource(Water_preview_IMG_R);
                //Campi
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaPeso.setVisibility(View.VISIBLE);
                txtPeso.setVisibility(View.VISIBLE);
                lblEtichettaAttivita.setVisibility(View.VISIBLE);
                comboAttivita.setVisibility(View.VISIBLE);
                break;
            case BodyFat:
                String BodyFat_ET = context.getString(R.string.calcolatore_BODYFAT_titolo);
                lblStrumento_Eti.setText(BodyFat_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolatore_BODYFAT_descBreve));
                Integer BodyFat_preview_IMG_R = Utility.getDrawableDaChiaveRisorsaFile("peso_large", context);
                imgTipo.setBackgroundResource(BodyFat_preview_IMG_R);
                //Campi
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaAltezza.setVisibility(View.VISIBLE);
                txtAltezza.setVisibility(View.VISIBLE);
                lblEtichettaSesso.setVisibility(View.VISIBLE);
                comboSesso.setVisibility(View.VISIBLE);
                lblEtichettaAttivita.setVisibility(View.VISIBLE);
                comboAttivita.setVisibility(View.VISIBLE);
                lblEtichettaCollo.setVisibility(View.VISIBLE);
                txtCollo.setVisibility(View.VISIBLE);
                lblEtichettaVita.setVisibility(View.VISIBLE);
                txtVita.setVisibility(View.VISIBLE);
                lblEtichettaCirconferenza.setVisibility(View.VISIBLE);
                txtCirconferenza.setVisibility(View.VISIBLE);
                break;
            case Calorie:
                String CALORIE_ET = context.getString(R.string.calcolatore_CALORIE_titolo);
                lblStrumento_Eti.setText(CALORIE_ET.toUpperCase());
                lblStrumento_Desc.setText(context.getString(R.string.calcolatore_CALORIE_descBreve));
                Integer CALORIE_preview_IMG_R = Utility.getDrawableDaChiaveRisorsaFile("brucia_grassi", context);
                imgTipo.setBackgroundResource(CALORIE_preview_IMG_R);
                //Campi
                lblEtichettaEta.setVisibility(View.VISIBLE);
                txtEta.setVisibility(View.VISIBLE);
                lblEtichettaPeso.setVisibility(View.VISIBLE);
                txtPeso.setVisibility(View.VISIBLE);
                lblEtichettaAltezza.setVisibility(View.VISIBLE);
                txtAltezza.setVisibility(View.VISIBLE);
                lblEtichettaSesso.setVisibility(View.VISIBLE);
                comboSesso.setVisibility(View.VISIBLE);
                lblEtichettaAttivita.setVisibility(View.VISIBLE);
                comboAttivita.setVisibility(View.VISIBLE);
                lblEtichettaObiettivoPeso.setVisibility(View.VISIBLE);
                comboObiettivoPeso.setVisibility(View.VISIBLE);
                break;
        }
        /* ACTIONBAR - Personalizzo titolo */
        ActionBar actionBar = getSupportActionBar();
        String titoloStrumenti = context.getString(R.string.strumenti_titolo);
        Spanned Tag = Html.fromHtml("<font color=\"2131034124\">" +titoloStrumenti+"</font>");
        actionBar.setTitle(Tag);
    }

    /**
     * Applies the unit system chosen in comboSistema, with any index other than 0 counting as
     * imperial. It sets sistemaMetrico, rewrites the five measurement labels and replaces the
     * weekly-goal adapter, which puts the goal back at position 0. Example: index 1 gives the
     * weight string followed by (lbs), and the goal entries in pounds and ounces.
     */
    private void comboSistema_SelectionChanged(int index)
    {
        if (index == 0) {
            sistemaMetrico = true;
        } else {
            sistemaMetrico = false;
        }
        if (sistemaMetrico) {
            lblEtichettaPeso.setText(context.getString(R.string.calcolatore_peso) + " (Kg)");
            lblEtichettaAltezza.setText(context.getString(R.string.calcolatore_altezza) + " (cm)");
            lblEtichettaCirconferenza.setText(context.getString(R.string.calcolatore_circonferenzafianchi) + " (cm)");
            lblEtichettaCollo.setText(context.getString(R.string.calcolatore_collo) + " (cm)");
            lblEtichettaVita.setText(context.getString(R.string.calcolatore_vita) + " (cm)");
            // These metric entries are identical to the list built in caricaLocalizzazione. If
            // either list changes, the other must match.
            String[] peso = {" 0 g", "- 250 g", "- 500 g", "- 1000 g", "+ 250 g", "+ 500 g", "+ 1000 g"};
            ArrayAdapter<String> adapterObiettivoPeso = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, peso);
            comboObiettivoPeso.setAdapter(adapterObiettivoPeso);
        } else {
            lblEtichettaPeso.setText(context.getString(R.string.calcolatore_peso) + " (lbs)");
            lblEtichettaAltezza.setText(context.getString(R.string.calcolatore_altezza) + " (in)");
            lblEtichettaCirconferenza.setText(context.getString(R.string.calcolatore_circonferenzafianchi) + " (in)");
            lblEtichettaCollo.setText(context.getString(R.string.calcolatore_collo) + " (in)");
            lblEtichettaVita.setText(context.getString(R.string.calcolatore_vita) + " (in)");
            // The imperial entries give the same steps as the gram list, position for position,
            // and keep " 0 g" as the first entry.
            String[] peso = {" 0 g", "- 0lb 8.81 oz", "- 1lb 1.63 oz", "- 2lb 3.27 oz", "+ 0lb 8.81 oz", "+ 1lb 1.63 oz", "+ 2lb 3.27 oz"};
            ArrayAdapter<String> adapterObiettivoPeso = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, peso);
            comboObiettivoPeso.setAdapter(adapterObiettivoPeso);
        }
    }
    /**
     * Zeroes every stored measurement. It is called only from inizializzaStrumento, so the values
     * stay between calculations until the tool changes.
     */
    private void resetDati() {
        peso = 0;
        altezza = 0;
        età = 0;
        circonferenza = 0;
        collo = 0;
        vita = 0;
    }
    /*-----------------------------------------*/
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /*------------------------------------------*/
    public void bttnCalcola_Click(View view) {
//ELABORO
        String risultatoT = "";
        String descrizione = "";
        String riepilogoDati = "";
        // All visible inputs are parsed first. If any of them fails, no calculator runs,
        // risultatoT stays empty and the result label is cleared, and normalizzaDato has already
        // emptied the bad text boxes.
        Boolean errore = normalizzaDato();
        if (!errore) {
            // Each case passes only values its tool shows, in the order that calculator's
            // constructor takes them, plus the imperial flag, which is true when comboSistema is
            // not at position 0. It also builds a one-line summary of the inputs in riepilogoDati.
            switch (strumentoInUso) {
                case BMI:
                    // Example: metric, age 30, weight 70 and height 175 give calcolatore_BMI(30,
                    // 70.0, 175.0, false, context). The level text then comes from calcolaLivello.
                    calcolatore_BMI c_BMI = new calcolatore_BMI(età, peso, altezza, (comboSistema.getSelectedItemPosition() != 0), context);
                    risultatoT = c_BMI.calcolaLivello();
                    riepilogoDati = context.getString(R.string.calcolatore_età)+": "+String.valueOf(età)+" - " +context.getString(R.string.calcolatore_peso)+": " +String.valueOf(peso)+" - " +context.getString(R.string.calcolatore_altezza)+": " + String.valueOf(altezza);
                    break;
                case BMR:
                    calcolatore_BMR c_BMR = new calcolatore_BMR(età, peso, altezza, (comboSistema.getSelectedItemPosition() != 0),sessoMaschile, context);
                    risultatoT = c_BMR.calcolaLivello();
                    riepilogoDati = context.getString(R.string.calcolatore_età)+": "+String.valueOf(età)+" - " +context.getString(R.string.calcolatore_peso)+": " +String.valueOf(peso)+" - " +context.getString(R.string.calcolatore_altezza)+": " + String.valueOf(altezza);
                    break;
                case BAI:
                    // The BAI constructor takes height and hip first and age last, unlike the
                    // other calculators, so the argument order must follow it.
                    calcolatore_BAI c_BAI= new calcolatore_BAI( altezza,circonferenza, (comboSistema.getSelectedItemPosition() != 0), sessoMaschile,età, context);
                    risultatoT = c_BAI.calcolaLivello();
                    riepilogoDati = context.getString(R.string.calcolatore_età)+": "+String.valueOf(età)+" - " +context.getString(R.string.calcolatore_circonferenzafianchi)+": " +String.valueOf(circonferenza)+" - " +context.getString(R.string.calcolatore_altezza)+": " + String.valueOf(altezza);
                    break;

                case Water:
                    // The water calculator gets only weight, the unit flag and the activity index
                    // 0 to 3. The result reads as litres followed by glasses in brackets.
                    calcolatore_WATER c_WATER = new calcolatore_WATER(peso, (comboSistema.getSelectedItemPosition() != 0), comboAttivita.getSelectedItemPosition());
                    risultatoT = String.valueOf(c_WATER.calcolaFabbisognoLitri()) +" "+context.getString(R.string.calcolatore_litri)+" ("+ String.valueOf(c_WATER.calcolaFabbisognoBicchieri())+" "+context.getString(R.string.calcolatore_bicchieri)+")";
                    riepilogoDati = context.getString(R.string.calcolatore_peso)+": " +String.valueOf(peso)+" - " +context.getString(R.string.calcolatore_attivita)+": " + comboAttivita.getSelectedItem().toString();
                    // The litres are turned into whole millilitres by an int cast, which
                    // truncates: 2.5 gives 2500 and 2.3456 gives 2345. The value is then handed to
                    // appSettings under the water-need key.
                    int FabbisognoUtilizzato = (int)(c_WATER.calcolaFabbisognoLitri()*1000);
                    appSettings.getset_integer(context, appSettings.FabbisognoAcqua_KeyName, appSettings.FabbisognoAcqua_Default, true, FabbisognoUtilizzato);
                    break;
                case Calorie:
                    // Calories use the nine-entry activity index. The weekly-goal position 0 to 6
                    // goes to visualizzaEsito rather than to the constructor.
                    calcolatore_CALORIE calcCALORIE = new calcolatore_CALORIE(età, peso, altezza,  (comboSistema.getSelectedItemPosition() != 0),comboAttivita.getSelectedItemPosition(),sessoMaschile, context);
                    risultatoT = calcCALORIE.visualizzaEsito(comboObiettivoPeso.getSelectedItemPosition());
                    riepilogoDati = context.getString(R.string.calcolatore_età)+": "+String.valueOf(età)+" - " +context.getString(R.string.calcolatore_peso)+": " +String.valueOf(peso)+" - " +context.getString(R.string.calcolatore_altezza)+": " + String.valueOf(altezza)+" - "+context.getString(R.string.calcolatore_attivita)+": " + comboAttivita.getSelectedItem().toString();
                    break;

                case BodyFat:
                    // Body fat receives age, height, neck, waist and hip. Weight is not among its
                    // inputs.
                    calcolatore_BODYFAT calcBODYFAT= new calcolatore_BODYFAT( età,altezza, collo, vita, circonferenza, (comboSistema.getSelectedItemPosition() != 0),sessoMaschile, context);
                    risultatoT = calcBODYFAT.ottieniRisultato();
                    riepilogoDati = context.getString(R.string.calcolatore_età)+": "+String.valueOf(età)+" - " +context.getString(R.string.calcolatore_altezza)+": " +String.valueOf(altezza)+" - " +context.getString(R.string.calcolatore_collo)+": " + String.valueOf(collo)+" - " +context.getString(R.string.calcolatore_vita)+": " + String.valueOf(vita)+" - " +context.getString(R.string.calcolatore_circonferenzafianchi)+": " + String.valueOf(circonferenza);
                    break;
            }
        }
        //VISUALIZZO
        lblEtichettaRisultatoCalcolato.setText(risultatoT);
        // A risultato is filled with the input summary as its title and the result text as its
        // description.
        risultato data = new risultato();
        data.titolo = riepilogoDati;
        data.descrizione =risultatoT;
    }

    /**
     * Returns true when any shown field fails to parse, so the caller treats the result as an
     * error flag. Commas in the decimal fields are first replaced by dots in the text boxes
     * themselves, so the user sees the corrected text. Each shown field is then parsed into its
     * stored value. A failure, including an empty box, clears that box and sets the flag, but
     * parsing goes on, so every bad field is emptied in one pass.
     */
    private Boolean normalizzaDato() {
        Boolean errore= false;
        // Double.parseDouble accetta solo il punto come separatore decimale
        if( txtAltezza.getText().toString().contains(",")){txtAltezza.setText(txtAltezza.getText().toString().replace(",",".")); }
        if( txtPeso.getText().toString().contains(",")){txtPeso.setText(txtPeso.getText().toString().replace(",",".")); }
        if( txtCirconferenza.getText().toString().contains(",")){txtCirconferenza.setText(txtCirconferenza.getText().toString().replace(",",".")); }
        if( txtCollo.getText().toString().contains(",")){txtCollo.setText(txtCollo.getText().toString().replace(",",".")); }
        if( txtVita.getText().toString().contains(",")){txtVita.setText(txtVita.getText().toString().replace(",",".")); }
        // isShown is true only when the view and all its ancestors are visible. Inputs hidden by
        // inizializzaStrumento are therefore skipped and keep the zero that resetDati gave them.
        if (txtPeso.isShown()) {
            // On failure the stored value keeps what it held before, but the error flag keeps it
            // from reaching a calculator.
            try{ peso = Double.parseDouble(txtPeso.getText().toString());   }
            catch (Exception e) {txtPeso.setText(""); errore =true; }
        }
        if (txtAltezza.isShown()) {
            try{ altezza = Double.parseDouble(txtAltezza.getText().toString()); }
            catch (Exception e) {txtAltezza.setText(""); errore =true; }
        }
        if (txtEta.isShown()) {
            // Age parses as an int. "30" works, while "30.5" or an empty box throws, which clears
            // the box and sets the error flag.
            try{ età = Integer.parseInt(txtEta.getText().toString()); }
            catch (Exception e) {txtEta.setText(""); errore =true; }
        }
        if (txtCirconferenza.isShown()) {
            try{ circonferenza = Double.parseDouble(txtCirconferenza.getText().toString()); }
            catch (Exception e) {txtCirconferenza.setText(""); errore =true; }
        }
        if (txtCollo.isShown()) {
            try{ collo = Double.parseDouble(txtCollo.getText().toString()); }
            catch (Exception e) {txtCollo.setText(""); errore =true; }
        }
        if (txtVita.isShown()) {
            try{ vita = Double.parseDouble(txtVita.getText().toString()); }
            catch (Exception e) {txtVita.setText(""); errore =true; }
        }
        return errore;
    }

}
