package com.talbeto.homeworkoutpro.model.droid;

/**
 * One value for each calculator class in this package.
 */
public enum categoriaStrumento {
    Water,  //acqua
    BMI,    //BMI
    BAI,    //BAI
    BMR,    //BMR
    Calorie, //Calorie
    BodyFat //BodyFat
    }
