// Stands in for the ground the instruments measure: resistivity that varies smoothly with depth and position, with a water-bearing layer.
package device;

import java.util.Random;
import java.util.function.DoubleUnaryOperator;

final class EarthModel {
    private EarthModel() {
    }

    /**
     * Resistivity (ohm·m) at a depth (m) under a position along the line (m): a background rising
     * with depth and a water-bearing layer about 35 m thick whose centre wanders between 70 and
     * 110 m deep along the line, where the resistivity drops to a third.
     */
    static double resistivity(double depth, double position) {
        double aquifer = 90 + 20 * Math.sin(position / 60);
        double water = 0.7 * Math.exp(-Math.pow((depth - aquifer) / 18, 2));
        return (60 + 0.2 * depth) * (1 - water);
    }

    /** Depth (m) a natural field of this frequency (Hz) senses. */
    static double depth(double frequency) {
        return Math.min(5000, 1100 / Math.sqrt(Math.max(frequency, 0.05)));
    }

    /** Apparent resistivity at a frequency over a position. */
    static double apparent(double frequency, double position) {
        return resistivity(depth(frequency), position);
    }

    /**
     * count 16-bit samples (low byte first) taken at rate Hz of a field sweeping from 0 to rate/2,
     * whose spectrum amplitude at each frequency follows amplitude(f) (in counts), plus sensor noise.
     */
    static byte[] samples(double rate, int count, DoubleUnaryOperator amplitude, Random random) {
        byte[] bytes = new byte[count * 2];
        double phase = 0;
        for (int i = 0; i < count; i++) {
            double frequency = rate / 2 * i / count;
            phase += 2 * Math.PI * frequency / rate;
            long value = Math.round(amplitude.applyAsDouble(frequency) * Math.sin(phase) + 8 * random.nextGaussian());
            Instrument.littleEndian(bytes, 2 * i, Math.max(-32768, Math.min(32767, value)), 2);
        }
        return bytes;
    }
}
