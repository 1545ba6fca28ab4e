/*
 * Plain holder of an image's descriptive text fields; every field starts empty rather than null,
 * and it has no methods.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class Immagine {

    public String didascalia = "";

    public String nome = "";

    public String dimensione = "";

    public String url = "";

    public String autore = "";

    public String fonte = "";

    public String data = "";

    public String LinkCopyright ="";

    public String Utilizzabile = "";

    public String licenza = "";

}
