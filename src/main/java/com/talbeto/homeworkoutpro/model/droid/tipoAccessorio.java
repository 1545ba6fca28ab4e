/*
 * Enumerates five constants, and declaration order fixes each one's ordinal.
 */
package com.talbeto.homeworkoutpro.model.droid;

public enum tipoAccessorio {
	materassino
	,pesi
	,panca
	,palla
	,step
}
