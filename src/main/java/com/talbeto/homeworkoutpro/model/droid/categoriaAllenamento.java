/*
 * Enumerates workout categories: five areas with three levels each, then one entry for
 * personalizzato and one for nonselezionato.
 */
package com.talbeto.homeworkoutpro.model.droid;

public enum categoriaAllenamento {

    /**
     * Each area lists principiante, intermedio, avanzato in that order, so ordinals rise with
     * level within an area.
     */
    corpo_principiante,
    corpo_intermedio,
    corpo_avanzato,
    addominali_principiante,
    addominali_intermedio,
    addominali_avanzato,
    bracciabusto_principiante,
    bracciabusto_intermedio,
    bracciabusto_avanzato,
    gluteigambe_principiante,
    gluteigambe_intermedio,
    gluteigambe_avanzato,
    yoga_principiante,
    yoga_intermedio,
    yoga_avanzato,
    personalizzato,
    nonselezionato
    }
