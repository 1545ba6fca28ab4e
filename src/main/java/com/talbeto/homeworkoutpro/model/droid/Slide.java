/*
 * Plain data holder for one presentation slide; its fields start at zero or empty, never null.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class Slide {

    public Integer ordine = 0;

    public String titoloSlide = "";
    public String sottoTitoloSlide = "";

    public Integer numParole = 0;

    public String testo = "";

    public String notePiePagina = "";
}
