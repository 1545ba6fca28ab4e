/*
 * Holds seconds of training split by body area, plus warm-up and stretching, in public fields. The
 * constructor copies its seven int arguments in the same order. Because all seven share one type,
 * a swapped argument compiles silently, so callers must keep that order.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class StatisticheAllenamento {
    public int secondiBraccia;
    public int secondiGambeGlutei;
    public int secondiAddominali;
    public int secondiSchienaSpalle;
    public int secondiBusto;
    public int secondiRiscaldamento;
    public int secondiStreching;

    public StatisticheAllenamento(int secondiBraccia, int secondiGambeGlutei, int secondiAddominali, int secondiSchienaSpalle, int secondiBusto, int secondiRiscaldamento, int secondiStreching) {
        this.secondiBraccia = secondiBraccia;
        this.secondiGambeGlutei = secondiGambeGlutei;
        this.secondiAddominali = secondiAddominali;
        this.secondiSchienaSpalle = secondiSchienaSpalle;
        this.secondiBusto = secondiBusto;
        this.secondiRiscaldamento = secondiRiscaldamento;
        this.secondiStreching = secondiStreching;
    }
}
