/*
 * Holds a title and a description, both starting as empty strings.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class risultato {

	public String titolo="";
	public String descrizione="";
	
	public risultato()
		{
			
		}
}
