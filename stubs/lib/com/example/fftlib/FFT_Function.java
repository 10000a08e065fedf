// Stand-in for the fftlib module (not served): a single-sided amplitude spectrum, the transform done by JTransforms.
package com.example.fftlib;

import org.jtransforms.fft.DoubleFFT_1D;

public class FFT_Function {

    /**
     * The spectrum of the samples taken at fs Hz, for bins k = 0..N/2 at k·fs/N Hz: |X[k]|/N,
     * doubled except at 0 Hz and at the Nyquist bin (fs/2, when N is even). Each call returns new
     * objects. The samples are left as they are.
     */
    public AmplitudesInfo[] MLabFFTFromJNI(double[] data, double fs) {
        int n = data.length;
        if (n == 0) return new AmplitudesInfo[0];
        double[] spectrum = new double[2 * n];
        System.arraycopy(data, 0, spectrum, 0, n);
        new DoubleFFT_1D(n).realForwardFull(spectrum);
        AmplitudesInfo[] result = new AmplitudesInfo[n / 2 + 1];
        for (int k = 0; k <= n / 2; k++) {
            double magnitude = Math.hypot(spectrum[2 * k], spectrum[2 * k + 1]) / n;
            boolean single = k == 0 || 2 * k == n;
            AmplitudesInfo info = new AmplitudesInfo();
            info.frequency = k * fs / n;
            info.amplitudes = single ? magnitude : 2 * magnitude;
            result[k] = info;
        }
        return result;
    }
}
