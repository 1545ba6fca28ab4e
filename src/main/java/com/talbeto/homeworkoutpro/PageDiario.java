/*
 * Builds the diary screen: a coloured action bar with the launcher icon, two labels with the
 * workout count and total duration read from DatiAllenamento, and one inflated row per
 * achievement. Rows are grouped by walking every tipoAchievement value and listing the
 * achievements of that type. Each row shows the small image, title, short description and a locked
 * or unlocked line. The unlocked line carries its date, ordered by the language setting. Pressing
 * back starts MainActivity instead of running the default back handling.
 */
package com.talbeto.homeworkoutpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.model.droid.Achievements;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.achievement;
import com.talbeto.homeworkoutpro.model.droid.tipoAchievement;

//*****************************************************************
//Classe:       PageDiario
//Descrizione:  Pagina del diario: traguardi raggiunti o bloccati e totali degli allenamenti
//*****************************************************************
public class PageDiario extends AppCompatActivity {

    /**
     * Set to this activity at the start of onCreate, before the title, icon and string lookups
     * below read it.
     */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_diario);
        context = this;

        //Stampa il title Bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.diaro_achiev_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(Utility.getDrawableDaChiaveRisorsaFile("ic_launcher", context));

        //Totali degli allenamenti
        TextView lblAllenamentiValore = findViewById(R.id.lblAllenamentiValore);
        lblAllenamentiValore.setText(String.valueOf(DatiAllenamento.getTotaleNumeroAllenamenti("")));
        TextView lblTempoValore = findViewById(R.id.lblTempoValore);
        lblTempoValore.setText(String.valueOf(DatiAllenamento.getTotaleDurataAllenamenti()));

        //Traguardi: la data "19000101" indica un traguardo bloccato
        String cultura = appSettings.getset_stringa(context, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, false, "");
        LinearLayout layoutAchievements = findViewById(R.id.layoutAchievements);
        Achievements achievements = new Achievements();
        // The outer loop follows the enum's declaration order, so rows of one type stay together
        // in the layout.
        for (tipoAchievement tipo : tipoAchievement.values()) {
            for (achievement achievement1 : achievements.getAchievements(tipo)) {
                String stato = context.getString(R.string.diario_achiev_bloccato);
                // Any other value is cut by fixed offsets as year, month and day in yyyyMMdd
                // layout, so a string shorter than eight characters would throw here.
                if (!achievement1.data.equals("19000101")) {
                    String anno = achievement1.data.substring(0, 4);
                    String mese = achievement1.data.substring(4, 6);
                    String giorno = achievement1.data.substring(6, 8);
                    // Month/day/year is built first and kept only for "en"; every other culture,
                    // including an empty setting, gets day/month/year.
                    String dataString = mese + "/" + giorno + "/" + anno;
                    if (!cultura.equals("en")) {
                        dataString = giorno + "/" + mese + "/" + anno;
                    }
                    stato = context.getString(R.string.diario_achiev_sbloccato) + " - " + dataString;
                }
                // Inflated with attachToRoot false, so the row takes the container's layout params
                // but is added only once, by addView below.
                View riga = getLayoutInflater().inflate(R.layout.row_elemento, layoutAchievements, false);
                riga.findViewById(R.id.imgElemento).setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(achievement1.url_immagine_piccola, context));
                ((TextView) riga.findViewById(R.id.lblTitoloElemento)).setText(achievement1.titolo);
                ((TextView) riga.findViewById(R.id.lblDescrizioneElemento)).setText(achievement1.descrizioneBreve + "\n" + stato);
                layoutAchievements.addView(riga);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so this activity is not finished here; a new
        // MainActivity is started on top of it instead.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
    }
}
