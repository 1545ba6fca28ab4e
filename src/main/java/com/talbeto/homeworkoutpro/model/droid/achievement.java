package com.talbeto.homeworkoutpro.model.droid;

import com.talbeto.homeworkoutpro.MainActivity;

//region - Descrizione
/*
    Classe che raccoglie le informazioni per l'inizializzazione dei vari "Achievement" presenti nell'App
 */
//endregion
public class achievement {

    public tipoAchievement tipo;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine_piccola;
    public String data;
    public String id;
    public int giorno;
    public int mese;
    public int anno;

    //region costruttore, inizializza i parametri
    public achievement(String id, tipoAchievement tipoAchievement){
        // id is also the string resource key; a key+"_desc" resource must exist as well, or the
        // lookup throws.
        this.titolo = Utility.getValoreDaChiaveRisorsaFile(id, MainActivity.context);
        this.descrizioneBreve = Utility.getValoreDaChiaveRisorsaFile(id+"_desc", MainActivity.context);
        tipo = tipoAchievement;
        url_immagine_piccola = "traguardi_bloccato_large";

        // Every achievement starts with the fixed date code 19000101, in the yyyyMMdd form.
        data = "19000101"; //metodo per impostare tutti i traguardi con una data di inserimento
        this.id = id;
    }
    //endregion

}
