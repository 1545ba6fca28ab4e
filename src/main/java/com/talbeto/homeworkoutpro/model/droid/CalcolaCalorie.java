/*
 * Estimates calories burned from minutes and body weight, converting pounds to kilograms when the
 * imperial unit setting is on.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.appSettings;

public class CalcolaCalorie {

    public double kcal;
    public String calorieBruciate;

    public CalcolaCalorie(int pmin, double ppeso, Context context)
    {
        kcal = 0;
        calorieBruciate = "?";

        // A zero weight leaves kcal at 0 and the text at "?".
        if (ppeso != 0)
        {
            double peso = ppeso;
            if (appSettings.getset_boolean(context,appSettings.UnitaMisuraInglese_KeyName,appSettings.UnitaMisuraInglese_Default, false,null))
            {
                peso = peso*0.45359237;
            }
            double met = 8;
            // MET 8 times kilograms times hours: 30 minutes at 70 kg gives 8*70*0.5 = 280, shown
            // as "280".
            kcal = met*peso*(pmin /60.0);
            calorieBruciate = String.format("%.0f", kcal);
        }

    }

}
