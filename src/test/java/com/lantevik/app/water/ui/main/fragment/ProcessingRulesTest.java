/*
 * Exercises the processing tab through helpers inherited from FileJobsBase. The first test writes
 * three input files into the data folder, picks each one on the processing screen, and then checks
 * either the .adxyz written under smooth/ or the error dialog. The second test skips the screen:
 * it stores a configuration with DataFileUtils, runs dealAdxyzVoWrap on an xyz file, and compares
 * the values read back. Each processed call overwrites the stored configuration and the same
 * out.adxyz, so those calls must run one after another.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.util.DataFileUtils;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/** Processing: the file families it turns into .adxyz, its error path, and the settings it applies. */
public class ProcessingRulesTest extends FileJobsBase {

    @Test
    public void syAndMultiBoardFilesAreProcessedAndAnUnknownFileIsReported() throws Exception {
        // Both inputs get 8 points times 5 depths, which is 40 rows each, and that is why each
        // output must hold 40 entries.
        StringBuilder sy = new StringBuilder(OLD_HEADER).append('\n');
        StringBuilder multi = new StringBuilder("survey-point,depth,Ro,Ex,Ey,Hz,project,loc,time,model,line,testLineNum\n");
        for (int p = 1; p <= 8; p++) {
            for (int d = 1; d <= 5; d++) {
                // SY rows use negative depths; for example, p=2 and d=3 give the row
                // "2,-15.00,0.860000,…".
                sy.append(String.format(Locale.ENGLISH, "%d,%.2f,%.6f,L1,1,0,,2024-05-01 10:00:00,AIDU_ADMT_300S_Y\n", p, -5.0 * d, 0.8 + 0.01 * p * d));
                // Multi-board rows use positive depths and the ADMT-10HE model; for example, p=2
                // and d=3 give the value 10+0.3*6 = 11.8.
                multi.append(String.format(Locale.ENGLISH, "%d,%.1f,%.4f,0.1,0.2,0.3,M10,,2024-05-01 10:00:00,ADMT-10HE,1,1\n", p, 5.0 * d, 10 + 0.3 * p * d));
            }
        }
        write(new File(data(), "SY_line_L1.dat"), sy.toString());
        write(new File(data(), "M10.dat"), multi.toString());
        // A single row whose model matches neither family; processing it must fail with deal_error
        // and write nothing.
        write(new File(data(), "other.dat"), "survey-point,depth,E,model\n1,-5,0.9,XYZ-1\n");
        startMain();
        DataProcessingFragment processing = openTab("radio1", "PROCESSING");

        process(processing, "SY_line_L1.dat", "sy");
        // The output appears some time after the name is entered, so the test waits for the file
        // before reading it.
        settle(() -> new File(data(), "smooth/sy.adxyz").exists());
        assertEquals(40, DataFileUtils.readXyzFile(data() + "smooth/sy.adxyz").size());
        // Clicks the view whose text is the processing string before the next file is picked.
        driver.run("click:" + context.getString(R.string.processing));
        process(processing, "M10.dat", "multi");
        settle(() -> new File(data(), "smooth/multi.adxyz").exists());
        assertEquals(40, DataFileUtils.readXyzFile(data() + "smooth/multi.adxyz").size());
        driver.run("click:" + context.getString(R.string.processing));
        process(processing, "other.dat", "other");
        TextView tip = shownDialog(R.id.tvContent).findViewById(R.id.tvContent);
        assertEquals(context.getString(R.string.deal_error), tip.getText().toString());
        assertFalse(new File(data(), "smooth/other.adxyz").exists());
    }

    /**
     * Builds 3 lines times 5 depths times 8 points, which is 120 rows.
     */
    @Test
    public void eachSettingChangesTheValuesAlongItsOwnAxis() throws Exception {
        StringBuilder xyz = new StringBuilder(XYZ_HEADER);
        for (int line = 1; line <= 3; line++) {
            for (int d = 1; d <= 5; d++) {
                for (int p = 1; p <= 8; p++) {
                    // The value 1 + sin(p*line+d)/3 changes with every index; for example, p=1,
                    // line=1, d=1 gives 1+sin(2)/3 ≈ 1.303, so a step along any axis has something
                    // to change.
                    xyz.append(String.format(Locale.ENGLISH, "%d\t%d\t%f\tP\t%d\t0\t20240501100000\n", p, -5 * d, 1 + Math.sin(p * line + d) / 3, line));
                }
            }
        }
        String source = write(new File(data(), "P_xyz.dat"), xyz.toString()).getPath();

        double[] raw = values(source);
        // With the neutral configuration the output must match the input to within 1e-6, which
        // shows that every step is off there.
        assertArrayEquals(raw, processed(source, c -> { }), 1e-6);
        List<double[]> results = new ArrayList<>();
        List<Consumer<FixDataProcessParamConfig>> settings = Arrays.asList(
                c -> c.setXsmo(3), c -> c.setYsmo(3), c -> c.setZsmo(3),
                c -> c.setXamp("2"), c -> c.setYamp("2"), c -> c.setZamp("2"),
                c -> c.setXarrange("1"), c -> c.setYarrange("1"), c -> c.setZarrange("1"),
                c -> c.setXthr("0.05"), c -> c.setYthr("0.05"), c -> c.setZthr("0.05"),
                c -> c.setTranModel("1"), c -> c.setConfigType(2));
        // Each of the 14 settings is applied alone on top of the neutral configuration. Its result
        // must differ from the raw values and from every earlier result, so no two settings may
        // produce the same output.
        for (Consumer<FixDataProcessParamConfig> setting : settings) {
            double[] result = processed(source, setting);
            assertFalse(Arrays.equals(raw, result));
            for (double[] other : results) {
                assertFalse(Arrays.equals(other, result));
            }
            results.add(result);
        }
    }

    /** Picks a file on the processing screen, confirms with the shown settings and names the result. */
    private static void process(DataProcessingFragment processing, String file, String name) {
        // The order matters: open the file list, choose the file, confirm, then give the name that
        // becomes smooth/<name>.adxyz.
        tap(processing.bindView.tvFileName);
        pickInList(file);
        tap(processing.bindView.tvConfirm);
        enterName(name);
    }

    /** The values of the file the stored settings make from source, one setting changed from none. */
    private double[] processed(String source, Consumer<FixDataProcessParamConfig> setting) {
        // The neutral configuration: no arranging, amplitudes 1, thresholds 0, tranModel 0 and
        // modelCoe 1.
        FixDataProcessParamConfig config = JSON.parseObject("{\"configType\":1,\"xarrange\":\"0\",\"yarrange\":\"0\",\"zarrange\":\"0\","
                + "\"xamp\":\"1\",\"yamp\":\"1\",\"zamp\":\"1\",\"xthr\":\"0\",\"ythr\":\"0\",\"zthr\":\"0\",\"tranModel\":\"0\",\"modelCoe\":\"1\"}",
                FixDataProcessParamConfig.class);
        setting.accept(config);
        // dealAdxyzVoWrap works from the stored settings, so the changed configuration is saved
        // before it runs.
        DataFileUtils.setFixDataProcessParamConfig(context, config);
        return values(DataFileUtils.dealAdxyzVoWrap(source, "out.adxyz").getPath());
    }

    private static double[] values(String path) {
        // Values are kept in file order, so the arrays compare position by position.
        return DataFileUtils.readXyzFile(path).stream().mapToDouble(e -> e.value).toArray();
    }
}
