/*
 * Rescales a grid of measured Cells, where x is the column, y the row and value the reading,
 * choosing a pipeline by the integer "config_plan" in the "configs" preferences. The old pipeline
 * caps each column at three times its trimmed mean, then scales every column so its largest cell
 * reaches the global maximum. It returns cells ordered by row, then column. The new pipeline
 * chains optional passes, each switched on by its own stored coefficients: column, row and
 * whole-set ramps, resistivity scaling, repeated column reweighting and colour-code compression.
 * Values are changed in place on the caller's Cell objects.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lantevik.app.water.widget.Cell;
import com.google.common.base.Function;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multimaps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MeasureUtils {
    public static List<Cell> fixPoint(Context mContext, List<Cell> entries) {
        SharedPreferences config = mContext.getSharedPreferences("configs", Context.MODE_PRIVATE);
        // A missing key reads as 0 and selects the old pipeline; any other value selects
        // fixPointNew.
        int config_plan = config.getInt("config_plan", 0x0);//判断处理算法
        if (config_plan == 0) {
            return fixPointOld(mContext, entries);
        } else {
            return fixPointNew(mContext, entries);
        }
    }

    //默认
    public static List<Cell> fixPointOld(Context mContext, List<Cell> entries) {

        // Null input returns null; an empty list flows through and yields an empty result.
        if (entries == null) {
            return null;
        }

        List<Cell> entries2 = Collections.synchronizedList(entries);

        // Guava's Multimaps.index groups cells by column x and keeps input order within each
        // group; asMap gives one collection per distinct x.
        ImmutableMap<Integer, Collection<Cell>> kIndex = Multimaps.index(entries2, new Function<Cell, Integer>() {
            @Override
            public Integer apply(Cell input) {//按x分组
                return input.x;
            }
        }).asMap();

        List<Cell> list = new ArrayList<>();
        for (Map.Entry<Integer, Collection<Cell>> editionEntry : kIndex.entrySet()) {
            ArrayList<Cell> strings = new ArrayList<Cell>(editionEntry.getValue());
            // Sorting each column ascending means every cell after the first one that reaches the
            // cap is larger, so the walk below can treat the rest as one rising run.
            Collections.sort(strings, new Comparator<Cell>() {
                @Override
                public int compare(Cell cell, Cell cell2) {
                    return ComparisonChain.start()
                            .compare(cell.getValue(), cell2.getValue()).result();
                }
            });

            // Only columns of more than 6 cells are reshaped. With 10 cells, _5 = round(1.0) = 1,
            // so indices 1 to 8 are averaged (len 8), dropping the lowest and highest; with 7
            // cells _5 is also 1 and len 5.
            if (strings.size() > 6) {//取10%~90%处的数据的平均值的3倍为基准处理该列。
                float sum = 0;
                int _5 = Math.round(strings.size() * 0.1f);
                // 10%到90%的平均值。
                for (int i = _5; i < strings.size() - _5; i++) {
                    sum += strings.get(i).getValue();
                }
                int len = strings.size() - _5 * 2;
                float average = sum / len;
                // The cap is three times the trimmed mean, so a mean of 10 gives pick 30.
                float pick = average * 3f;

                // The first cell at or above pick is set to pick, and each later cell becomes (i -
                // temp) * 1.2 * pick. With pick 30, the following cells become 36, 72 and 108.
                // Cells below pick keep their values, and a column with none reaching pick is left
                // unchanged.
                boolean flag = false;
                int temp = 0;
                for (int i = 0; i < strings.size(); i++) {
                    Cell cell = strings.get(i);
                    if (!flag) {//找到第一个达到基准的值
                        if (cell.getValue() >= pick) {
                            flag = true;
                            cell.setValue(pick);
                            temp = i;
                        }
                    } else {
                        cell.setValue((i - temp) * 1.2f * pick);//依次往上
                    }
                }
            }
            // Every column is appended, whether or not it was reshaped.
            list.addAll(strings);
        }

        //外层循环打包完成。

        ImmutableMap<Integer, Collection<Cell>> kIndex2 = Multimaps.index(list, new Function<Cell, Integer>() {
            @Override
            public Integer apply(Cell input) {//按x分组
                return input.x;
            }
        }).asMap();

        //获得最大值
        float max = 0.0f;
        // max starts at 0, so if no value is positive it stays 0 and every value scaled below
        // becomes 0.
        for (Cell cell : list) {
            max = Math.max(max, cell.getValue());
        }

        //这里围绕每列中最大的值作为基准进行计算，
        //意图把下面每个值进行计算其rate，值大的值越接近1
        ArrayList<Cell> result = new ArrayList<>();
        // Each cell's rate is its share of its column maximum, and its value becomes that share of
        // the global maximum. With column max 50, global max 200 and value 25, the rate is 0.5 and
        // the value 100. The largest cell of each column thus reaches the global maximum.
        for (Map.Entry<Integer, Collection<Cell>> editionEntry : kIndex2.entrySet()) {
            ArrayList<Cell> strings = new ArrayList<Cell>(editionEntry.getValue());
            float max_list = 0.0f;
            //求 完成打包后的List中的每列最大值。
            for (Cell cell : strings) {
                max_list = Math.max(max_list, cell.getValue());
            }

            for (Cell cell : strings) {
                // Rate is relative to the column maximum. max_list starts at 0, so a column with
                // no positive value gets rate 0.
                float rate = max_list > 0 ? cell.getValue() / max_list : 0f;
                cell.setRate(rate);
                cell.setValue(rate * max);
            }


            result.addAll(strings);//list
        }
        //把Z值均匀分布到0到max值


        //按y再按x排序
        Collections.sort(result, new Comparator<Cell>() {
            @Override
            public int compare(Cell cell, Cell cell2) {
                return ComparisonChain.start()
                        .compare(cell.y, cell2.y)//每行
                        .compare(cell.x, cell2.x).result();//每列
            }
        });

        // The sort above leaves result row by row (y), then by column (x) within a row.
        return result;
    }

    //算法修改后
    public static List<Cell> fixPointNew(Context mContext, List<Cell> entries) {
        //查询修正值（作信息）
        SharedPreferences config = mContext.getSharedPreferences("configs", Context.MODE_PRIVATE);

        // Every coefficient defaults to 0, and each pass runs only when its own coefficients are
        // positive. With no stored settings, the method returns a synchronized view of entries
        // with no value changed.
        float config_resistivity = config.getFloat("config_resistivity", 0);
        float config_x_range = config.getFloat("config_x_range", 0);
        float config_x_threshold = config.getFloat("config_x_threshold", 0);
        float config_y_range = config.getFloat("config_y_range", 0);
        float config_y_threshold = config.getFloat("config_y_threshold", 0);
        float config_z_range = config.getFloat("config_z_range", 0);
        float config_z_threshold = config.getFloat("config_z_threshold", 0);
        float config_x_smoothing = config.getFloat("x_smoothing_coefficient", 0);
        float config_y_smoothing = config.getFloat("y_smoothing_coefficient", 0);
        float config_z_smoothing = config.getFloat("z_smoothing_coefficient", 0);
        float color_code_coefficient = config.getFloat("color_code_coefficient", 0);//颜色编码处理系数
        if (entries == null) {
            return null;
        }
        List<Cell> entries2 = Collections.synchronizedList(entries);
        //运算控制
        List<Cell> xResults = new ArrayList<>();
        //X轴处理
        if (config_x_range > 0 && config_x_threshold > 0) {
            ImmutableMap<Integer, Collection<Cell>> kIndex = Multimaps.index(entries2, new Function<Cell, Integer>() {
                @Override
                public Integer apply(Cell input) {//按x分组
                    return input.x;
                }
            }).asMap();
            xResults = new ArrayList<>();
            for (Map.Entry<Integer, Collection<Cell>> editionEntry : kIndex.entrySet()) {
                ArrayList<Cell> strings = new ArrayList<Cell>(editionEntry.getValue());
                Collections.sort(strings, new Comparator<Cell>() {
                    @Override
                    public int compare(Cell cell, Cell cell2) {
                        return ComparisonChain.start()
                                .compare(cell.getValue(), cell2.getValue()).result();
                    }
                });

                // Uses the same trimmed mean as fixPointOld for columns of more than 6 cells, but
                // the cap is the mean times config_x_range.
                if (strings.size() > 6) {
                    float sum = 0;
                    int _5 = Math.round(strings.size() * 0.1f);
                    // 10%到90%的平均值。
                    for (int i = _5; i < strings.size() - _5; i++) {
                        sum += strings.get(i).getValue();
                    }
                    int len = strings.size() - _5 * 2;
                    float average = sum / len;
                    float pick = average * config_x_range;
                    // minvalue starts at 0 and only falls, ending at min(0, smallest value).
                    // Because the column is ascending, its first cell already satisfies the test
                    // for ordinary numbers, so temp is 0. Cell i then becomes (i *
                    // config_x_threshold + 1) * pick: with pick 10 and threshold 0.5 the column
                    // becomes 10, 15, 20, 25 and so on. The result is an even ramp in the order of
                    // the original values.
                    float minvalue = 0;
                    for (Cell cell1 : strings) {
                        minvalue = Math.min(minvalue, cell1.getValue());
                    }
                    boolean flag = false;
                    int temp = 0;
                    for (int i = 0; i < strings.size(); i++) {
                        Cell cell = strings.get(i);
                        if (!flag) {//找到第一个不小于最小值的值
                            if (cell.getValue() >= minvalue) {
                                flag = true;
                                cell.setValue(pick);
                                temp = i;
                            }
                        } else {
                            cell.setValue(((i - temp) * config_x_threshold + 1) * pick);//依次往上
                        }
                    }
                    // average2 is (trimmed sum + ramp sum) / column size. Each cell then moves
                    // toward average2 by config_x_smoothing of its distance, so 0.5 halves every
                    // gap and 1 sets the whole column to average2.
                    if (config_x_smoothing > 0) {
                        //平滑（在上面的截尾和基础上累加）
                        float max_1 = 0;

                        for (Cell cell : strings) {
                            sum += cell.getValue();
                            max_1 = Math.max(max_1, cell.getValue());
                        }
                        float average2 = sum / strings.size();
                        for (Cell cell : strings) {
                            float dis = cell.getValue() - average2;
                            cell.setValue(cell.getValue() - dis * config_x_smoothing);
                        }
                    }
                }
                // Columns of 6 or fewer cells are appended unchanged.
                xResults.addAll(strings);
            }
        } else {
            //暂时不处理
            xResults = Collections.synchronizedList(entries);
        }
        //Y方向处理
        List<Cell> yResults = xResults;
        // Y pass: applies the same trimming, ramp and smoothing as the X pass, but to rows grouped
        // by y, using the config_y_* coefficients and the X pass output.
        if (config_y_range > 0 && config_y_threshold > 0) {
            ImmutableMap<Integer, Collection<Cell>> kIndex = Multimaps.index(Collections.synchronizedList(xResults), new Function<Cell, Integer>() {
                @Override
                public Integer apply(Cell input) {//按y分组
                    return input.y;
                }
            }).asMap();
            yResults = new ArrayList<>();
            for (Map.Entry<Integer, Collection<Cell>> editionEntry : kIndex.entrySet()) {
                ArrayList<Cell> strings = new ArrayList<Cell>(editionEntry.getValue());
                Collections.sort(strings, new Comparator<Cell>() {
                    @Override
                    public int compare(Cell cell, Cell cell2) {
                        return ComparisonChain.start()
                                .compare(cell.getValue(), cell2.getValue()).result();
                    }
                });

                if (strings.size() > 6) {
                    float sum = 0;
                    int _5 = Math.round(strings.size() * 0.1f);
                    // 10%到90%的平均值。
                    for (int i = _5; i < strings.size() - _5; i++) {
                        sum += strings.get(i).getValue();
                    }
                    int len = strings.size() - _5 * 2;
                    float average = sum / len;
                    float pick = average * config_y_range;

                    float minvalue = 0;
                    for (Cell cell1 : strings) {
                        minvalue = Math.min(minvalue, cell1.getValue());
                    }
                    boolean flag = false;
                    int temp = 0;
                    for (int i = 0; i < strings.size(); i++) {
                        Cell cell = strings.get(i);
                        if (!flag) {//找到第一个不小于最小值的值
                            if (cell.getValue() >= minvalue) {
                                flag = true;
                                cell.setValue(pick);
                                temp = i;
                            }
                        } else {
                            // With pick 50 and config_y_threshold 0.2, the row becomes 50, 60, 70
                            // and so on.
                            cell.setValue(((i - temp) * config_y_threshold + 1) * pick);//依次往上 控制每次梯度上升的阈值
                        }
                    }
                    if (config_y_smoothing > 0) {
                        //平滑（在上面的截尾和基础上累加）
                        float max_1 = 0;
                        for (Cell cell : strings) {
                            sum += cell.getValue();
                            max_1 = Math.max(max_1, cell.getValue());
                        }

                        float average2 = sum / strings.size();
                        for (Cell cell : strings) {
                            float dis = cell.getValue() - average2;
                            cell.setValue(cell.getValue() - dis * config_y_smoothing);
                        }
                    }
                }
                yResults.addAll(strings);
            }
        } else if (xResults.size() == 0) {
            // Reached only when the Y pass is off and xResults is empty; yResults then becomes a
            // view of entries again.
            yResults = Collections.synchronizedList(entries);
        }

        //Z方向处理
        if (config_z_range > 0 && config_z_threshold > 0) {
            // Z pass: sorts the whole set ascending in place and, if it has more than 6 cells,
            // ramps and smooths it as one group with config_z_*. yResults is then ordered by value
            // rather than by column or row, and sets of 6 or fewer cells are left sorted but
            // otherwise unchanged.
            Collections.sort(yResults, new Comparator<Cell>() {
                @Override
                public int compare(Cell cell, Cell cell2) {
                    return ComparisonChain.start()
                            .compare(cell.getValue(), cell2.getValue()).result();
                }
            });
            if (yResults.size() > 6) {
                float sum = 0;
                int _5 = Math.round(yResults.size() * 0.1f);
                // 10%到90%的平均值。
                for (int i = _5; i < yResults.size() - _5; i++) {
                    sum += yResults.get(i).getValue();
                }
                int len = yResults.size() - _5 * 2;
                float average = sum / len;
                float pick = average * config_z_range;

                float minvalue = 0;
                for (Cell cell1 : yResults) {
                    minvalue = Math.min(minvalue, cell1.getValue());
                }
                Log.w("最小值", "" + minvalue);
                boolean flag = false;
                int temp = 0;
                for (int i = 0; i < yResults.size(); i++) {
                    Cell cell = yResults.get(i);
                    Log.w("原始值", "" + cell.getValue());
                    if (!flag) {//找到第一个不小于最小值的值
                        if (cell.getValue() >= minvalue) {
                            flag = true;
                            cell.setValue(pick);
                            temp = i;
                        }
                    } else {
                        cell.setValue(((i - temp) * config_z_threshold + 1) * pick);//依次往上
                    }
                }
                if (config_z_smoothing > 0) {
                    //平滑（在上面的截尾和基础上累加）
                    float max_1 = 0;

                    for (Cell cell : yResults) {
                        sum += cell.getValue();
                        max_1 = Math.max(max_1, cell.getValue());
                    }

                    float average2 = sum / yResults.size();
                    for (Cell cell : yResults) {
                        float dis = cell.getValue() - average2;
                        cell.setValue(cell.getValue() - dis * config_z_smoothing);
                    }
                }
            }
        }

        //Z方向标准化（各值除以最大值再乘以电阻率）
        if (config_resistivity > 0) {
            ImmutableMap kIndex = Multimaps.index(yResults, new Function<Cell, Integer>() {
                @Override
                public Integer apply(Cell input) {//按x分组
                    return input.x;
                }
            }).asMap();
            // The largest cell becomes config_resistivity and the others scale with it. Max 80,
            // value 20, resistivity 100 → 25. A max of 0 sets every value to 0.
            float max = 0.0f;
            for (Cell cell : yResults) {
                max = Math.max(max, cell.getValue());
                cell.getValue();
            }
            Log.w("最大值：", "" + max);
            //对每个点进行标准化
            for (Cell cell : yResults) {
                float temp = max > 0 ? (cell.getValue() / max) * config_resistivity : 0f;
                cell.setValue(temp);
            }
        }

        // The stored "median" value is a pass count. In each pass, every column of more than 6
        // cells is multiplied by its own sum divided by average2. A column summing 60 with
        // average2 30 doubles on the first pass. On the second pass it now sums 120, so it is
        // multiplied by 4.
        int medianPasses = config.getInt("median", 0);
        if (medianPasses > 0) {
            Log.w("median", "" + medianPasses);
            List<Cell> entries22 = Collections.synchronizedList(yResults);//结果
            //对每列进行处理。
            ImmutableMap<Integer, Collection<Cell>> kIndex = Multimaps.index(entries22, new Function<Cell, Integer>() {
                @Override
                public Integer apply(Cell input) {//按x分组
                    return input.x;
                }
            }).asMap();//按照x轴分组。

            float total = 0; //对y轴进行梯度计算。
            for (Cell cell : yResults) {
                total += cell.getValue();
            }

            float average2 = 0;//y值基准值

            ImmutableMap<Integer, Collection<Cell>> kIndex2 = Multimaps.index(entries22, new Function<Cell, Integer>() {
                @Override
                public Integer apply(Cell input) {//按y分组
                    return input.y;
                }
            }).asMap();//按照y轴分组。
            // average2 is the grand total divided by the number of distinct rows: 600 over 3 rows
            // gives 200.
            average2 = total / kIndex2.size();

            // yResults is rebuilt column by column, so after this pass it is grouped by x with
            // each column ascending by value.
            yResults = new ArrayList<>();
            //对x轴进行求值
            for (Map.Entry<Integer, Collection<Cell>> editionEntry : kIndex.entrySet()) {
                ArrayList<Cell> strings = new ArrayList<>(editionEntry.getValue());
                Collections.sort(strings, new Comparator<Cell>() {
                    @Override
                    public int compare(Cell cell, Cell cell2) {
                        return ComparisonChain.start()
                                .compare(cell.getValue(), cell2.getValue()).result();
                    }
                });

                // Columns of 6 or fewer cells skip reweighting but are still added back.
                if (strings.size() > 6) {
                    for (int cz = 1; cz <= medianPasses; cz++) {
                        float sum = 0;
                        for (int i = 0; i < strings.size(); i++) {
                            float dd = strings.get(i).getValue();
                            sum += dd;
                        }
                        //列的和与y值基准值的比例
                        float cc = sum / average2;
                        for (int i = 0; i < strings.size(); i++) {
                            Cell cell = strings.get(i);
                            float value = cell.getValue();
                            cell.setValue(value * cc);
                        }
                    }
                }

                yResults.addAll(strings);
            }
        }

        //颜色编码
        float max_str = 0;
        // Each value moves toward the maximum by color_code_coefficient of its gap. With max 100,
        // value 40 and coefficient 0.5, the result is 40 + 0.5 × 60 = 70. A coefficient of 1 sets
        // every cell to the maximum. max_str starts at 0, so all-negative values are pulled toward
        // 0.
        if (color_code_coefficient > 0) {
            for (Cell cell : yResults) {
                max_str = Math.max(max_str, cell.getValue());
            }
            for (Cell cell : yResults) {
                float tempColor = max_str - cell.getValue();
                cell.setValue(cell.getValue() + color_code_coefficient * tempColor);
            }
        }

        // Depending on which passes ran, this is a view of the caller's list (possibly reordered)
        // or a new list holding the same Cell objects.
        return yResults;
    }
}
