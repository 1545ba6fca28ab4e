/*
 * The groups configurazioneEsercizio assigns by exercise number and switches over to pick labels.
 */
package com.talbeto.homeworkoutpro.model.droid;

public enum tipoGruppoMuscolari {
    braccio,
    gambeglutei,
    addominali,
    torace,
    spalleschiena,
    riscaldamento,
    streching;
}
