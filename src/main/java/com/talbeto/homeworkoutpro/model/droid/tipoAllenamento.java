/*
 * Enumerates seven constants, and declaration order fixes each one's ordinal.
 */
package com.talbeto.homeworkoutpro.model.droid;

public enum tipoAllenamento {
	allenamento_predefinito
	,allenamento_utente
	,sfida_classica
	,sfida_casuale
	,sfida_combo_1
	,sfida_combo_2
	,sfida_combo_3
}
