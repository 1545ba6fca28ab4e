package com.talbeto.homeworkoutpro.model.droid;

//region - Descrizione
/*
    Classe che raccoglie le informazioni per la gestione degli accessori dedicati all'App
 */
//endregion
public class accessorio {

    public String nome;
    public String Immagine;
    public String urlAcquisto;

    /**
     * The type is fixed once, in the constructor.
     */
    private tipoAccessorio tipo;

    //region costruttore, inizializza i parametri
    public accessorio(tipoAccessorio tipoAccessorio){
        tipo = tipoAccessorio;

        // The public fields stay null, because completaInformazioni sets nothing.
        completaInformazioni();
    }
    //endregion

    private void completaInformazioni(){
        //inserire tutti i dati inerenti alle informazioni per i vari accessori
    }

}
