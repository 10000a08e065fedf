// Stand-in for the fftlib module (not served): one bin of a single-sided amplitude spectrum.
package com.example.fftlib;

public class AmplitudesInfo {

    /** In Hz. */
    public double frequency;
    public double amplitudes;

    /** The frequency rounded to a whole number of Hz. */
    public int getIntFreq() {
        return (int) Math.round(frequency);
    }
}
