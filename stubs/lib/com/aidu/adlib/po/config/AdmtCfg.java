// Stand-in for the outside library com.aidu.adlib (data processing): the settings of one processing run.
package com.aidu.adlib.po.config;

/**
 * Axis index 0 = x (measure point), 1 = y (line), 2 = z (depth). Text settings that are null, empty,
 * "null" or not a number fall back to their neutral value.
 */
public class AdmtCfg {
    private final String[] arrange;
    private final String[] amp;
    private final String[] thr;
    private final int[] smo;
    private final String tranModel;
    private final String modelCoe;

    public AdmtCfg(String[] arrange, String[] amp, String[] thr, int[] smo, String tranModel, String modelCoe) {
        this.arrange = arrange;
        this.amp = amp;
        this.thr = thr;
        this.smo = smo;
        this.tranModel = tranModel;
        this.modelCoe = modelCoe;
    }

    /** "1": the survey ran the other way along the axis, so its values are mirrored along it. */
    public boolean isArranged(int axis) {
        return number(arrange[axis], 0) == 1;
    }

    /** Gain about the mean along the axis; 1 keeps the values. */
    public double getAmp(int axis) {
        return number(amp[axis], 1);
    }

    /** Spike threshold as a fraction of the local median; 0 or less is off. */
    public double getThr(int axis) {
        return number(thr[axis], 0);
    }

    /** Smoothing: each decimal digit is one moving-average pass of that many samples (35 = 3 then 5); 0 is off. */
    public int getSmo(int axis) {
        return smo[axis];
    }

    /** 0 (and any other number) = value times the coefficient, 1 = ratio to its line-and-depth mean raised to the coefficient, 2 = log10(|value| + 1) times the coefficient. */
    public int getTranModel() {
        return (int) number(tranModel, 0);
    }

    public double getModelCoe() {
        return number(modelCoe, 1);
    }

    private static double number(String text, double neutral) {
        try {
            return text == null ? neutral : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return neutral;
        }
    }
}
