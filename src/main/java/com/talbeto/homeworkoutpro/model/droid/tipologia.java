/*
 * Enumerates three constants, and declaration order fixes each one's ordinal.
 */
package com.talbeto.homeworkoutpro.model.droid;

public enum tipologia {
	comando
	,grafica
	,codice
	;
}
