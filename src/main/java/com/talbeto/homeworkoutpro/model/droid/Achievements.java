package com.talbeto.homeworkoutpro.model.droid;

import java.util.ArrayList;

import org.joda.time.DateTime;

//GESTIONE ACHIEVEMENTS
public class Achievements {

    ArrayList<achievement> listaAchievements;
    ArrayList<DatiFitness> achievCompletati;

    public Achievements()
    {
        listaAchievements = new ArrayList<achievement>();
        listaAchievements.addAll(getAchievements_Costanza());
        listaAchievements.addAll(getAchievements_Resistenza());
        listaAchievements.addAll(getAchievements_Determinazione());
        achievCompletati = DatiFitness.getDatiFitness("achievement");
    }

    /**
     * Returns every achievement of the given type in the order the builders add them. Those
     * already earned get their date and the large image set. The entries are the same objects held
     * in listaAchievements, so these changes stay on them for later calls.
     */
    public ArrayList<achievement> getAchievements(tipoAchievement pTipo)
    {
        ArrayList<achievement> risultato = new ArrayList<achievement>();
        for (achievement a : listaAchievements)
        {
            if (a.tipo == pTipo)
            {
                achievement eff = a;
                // Every completed record is scanned with no break, so if an id appears twice, the
                // date of the last matching record wins.
                for (DatiFitness df : achievCompletati)
                {
                    if (df.valore.equals(a.id))
                    {
                        eff.data = df.Data;
                        eff.url_immagine_piccola = "traguardi_large";
                    }
                }
                risultato.add(eff);
            }
        }
        return  risultato;
    }

    /**
     * An achievement counts as earned when any stored "achievement" record has a value equal to
     * the id. Ids must therefore match the strings used by the builders below exactly.
     */
    public Boolean verificaRaggiungimentoAchievement(String pIdAchiev)
    {
        Boolean raggiunto = false;
        for (DatiFitness df: achievCompletati)
            if (df.valore.equals(pIdAchiev))
            {
                raggiunto = true;
                break;
            }
        return raggiunto;
    }

    ///GESTIONE
    public ArrayList<achievement> verificaRaggiungimentoTraguardi()
    {
        // This always returns an empty list.
        ArrayList<achievement> res = new ArrayList<achievement>();
        return res;
    }

    //<editor-fold defaultstate="collapsed" desc="ABITUDINE - COSTANZA">
    //region ABITUDINE - COSTANZA
    /*Esempio
    * - Primo allenamento completato
    *
    * - Hai completato allenamenti per 3 giorni consecutivi
    *
    * - Hai completato allenamenti per 7 giorni consecutivi
    *
    * - Hai completato allenamenti per 1 mese consecutivamente
    *
    * - Hai completato allenamenti per 3 mesi consecutivamente*/

    public ArrayList<achievement> getAchievements_Costanza()
    {
        ArrayList<achievement> res = new ArrayList<achievement>();
        achievement primo = new achievement("achiev_allenamento_primo", tipoAchievement.costanza);
        achievement _3giorni = new achievement("achiev_allenamento_tregiorni", tipoAchievement.costanza);
        achievement settimana = new achievement("achiev_allenamento_settimana", tipoAchievement.costanza);
        achievement mese = new achievement("achiev_allenamento_mese", tipoAchievement.costanza);
        achievement _3mesi = new achievement("achiev_allenamento_trimestre", tipoAchievement.costanza);
        res.add(primo);
        res.add(_3giorni);
        res.add(settimana);
        res.add(mese);
        res.add(_3mesi);
        return res;
    }

    public String verificaRaggiungimentoCostanza()
    {
        // The checks below run in ascending order, and each one can overwrite res. So the highest
        // milestone reached but not yet earned wins. For example, with 8 days and "primo" already
        // earned, the result is "achiev_allenamento_settimana", and "tregiorni" is not reported in
        // the same call.
        int numGiorni = DatiAllenamento.verificaCostanza(DateTime.now());

        // Returns the empty string when no milestone applies or all reached ones are already
        // earned.
        String res = "";
        if (numGiorni >= 1) //primo
        {
            if (verificaRaggiungimentoAchievement("achiev_allenamento_primo") == false)
                res = "achiev_allenamento_primo";
        }
        if (numGiorni >= 3) //3giorni
        {
            if (verificaRaggiungimentoAchievement("achiev_allenamento_tregiorni") == false)
                res = "achiev_allenamento_tregiorni";
        }
        if (numGiorni >= 7) //1 settimana
        {
            if (verificaRaggiungimentoAchievement("achiev_allenamento_settimana") == false)
                res = "achiev_allenamento_settimana";
        }
        if (numGiorni >= 30) //1 mese
        {
            if (verificaRaggiungimentoAchievement("achiev_allenamento_mese") == false)
                res = "achiev_allenamento_mese";
        }
        if (numGiorni >= 90) //1 trimestre
        {
            if (verificaRaggiungimentoAchievement("achiev_allenamento_trimestre") == false)
                res = "achiev_allenamento_trimestre";
        }

        //vale il traguardo più alto non ancora raggiunto
        return res;
    }
    //endregion
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ABITUDINE RESISTENZA">
    //region ABITUDINE - RESISTENZA
    /*Esempio
     *
     * Hai raggiunto i 5 minuti di esercizio in un giorno solo
     *
     * Hai raggiunto i 10 minuti di esercizio in un giorno solo
     *
     * Hai raggiunto i 15 minuti di esercizio in un giorno solo
     *
     * Hai raggiunto i 30 minuti di esercizio in un giorno solo*/

     public ArrayList<achievement> getAchievements_Resistenza()
     {
         ArrayList<achievement> res = new ArrayList<achievement>();

         achievement tempo5 = new achievement("achiev_tempo_5",tipoAchievement.resistenza);
         achievement tempo10 = new achievement("achiev_tempo_10",tipoAchievement.resistenza);
         achievement tempo15 = new achievement("achiev_tempo_15",tipoAchievement.resistenza);
         achievement tempo30 = new achievement("achiev_tempo_30",tipoAchievement.resistenza);
         res.add(tempo5);
         res.add(tempo10);
         res.add(tempo15);
         res.add(tempo30);
         return res;
     }

    public String verificaRaggiungimentoResistenza()
    {
        // Same ascending overwrite rule as for costanza. For example, 12 minutes with nothing
        // earned yields "achiev_tempo_10" only.
        int numTempo = DatiAllenamento.verificaDurataStessoGiorno(DateTime.now());
        String res = "";
        if (numTempo >= 5) //5 minuti
           if (verificaRaggiungimentoAchievement("achiev_tempo_5") == false)
               res = "achiev_tempo_5";
        if (numTempo >= 10) //10 minuti
            if (verificaRaggiungimentoAchievement("achiev_tempo_10") == false)
                res = "achiev_tempo_10";
        if (numTempo >= 15) //15 minuti
            if (verificaRaggiungimentoAchievement("achiev_tempo_15") == false)
                res = "achiev_tempo_15";
        if (numTempo >= 30) //30 minuti
            if (verificaRaggiungimentoAchievement("achiev_tempo_30") == false)
                res = "achiev_tempo_30";

        //vale il traguardo più alto non ancora raggiunto
        return res;
    }
    //endregion
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ABITUDINE DETERMINAZIONE">
    //region ABITUDINE - DETERMINAZIONE
    //per allenamenti totali
    /*Esempio
    * - Allenamenti totali: 10
    *
    * 50 allenamenti effettuati
    *
    * 100 allenamenti effettuati
    *
    * Vai a spaccare!! hai raggiunto ben 500 allenamenti*/

     public ArrayList<achievement> getAchievements_Determinazione()
     {
         ArrayList<achievement> res = new ArrayList<achievement>();

         achievement det10 = new achievement("achiev_determinazione_10",tipoAchievement.determinazione);
         achievement det50 = new achievement("achiev_determinazione_50",tipoAchievement.determinazione);
         achievement det100 = new achievement("achiev_determinazione_100",tipoAchievement.determinazione);
         achievement det500 = new achievement("achiev_determinazione_500",tipoAchievement.determinazione);
         res.add(det10);
         res.add(det50);
         res.add(det100);
         res.add(det500);
         return res;
     }

    public String verificaRaggiungimentoDeterminazione()
    {
        // Same ascending overwrite rule. For example, 120 total workouts with "_10" earned yields
        // "achiev_determinazione_100".
        int numAll = DatiAllenamento.getTotaleNumeroAllenamenti("");
        String res = "";
        if (numAll >= 10) //10 all
            if (verificaRaggiungimentoAchievement("achiev_determinazione_10") == false)
                res = "achiev_determinazione_10";
        if (numAll >= 50) //50 all
            if (verificaRaggiungimentoAchievement("achiev_determinazione_50") == false)
                res = "achiev_determinazione_50";
        if (numAll >= 100) //100 all
            if (verificaRaggiungimentoAchievement("achiev_determinazione_100") == false)
                res = "achiev_determinazione_100";
        if (numAll >= 500) //500 all
            if (verificaRaggiungimentoAchievement("achiev_determinazione_500") == false)
                res = "achiev_determinazione_500";

        //vale il traguardo più alto non ancora raggiunto
        return res;
    }
    //endregion
    //</editor-fold>
}
