/*
 * Holds a name with a numeric amount, both assigned through the constructor.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class elemento
{
	public String Name;
    public double Amount;
    
    public elemento (String name, double amount)
    {
        this.Name = name;
        this.Amount = amount;
    }
}
