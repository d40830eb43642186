package com.alsavo.craftsman.datepicker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds, for every DatePicker, which days carry decorations. Days are "yyyy-M-d" strings
 * without zero padding, e.g. "2019-3-7".
 */
public class DPCManager {

    private static DPCManager instance;

    private final Set<String> decorBG = new HashSet<>();
    private final Set<String> decorT = new HashSet<>();

    public static DPCManager getInstance() {
        if (instance == null) {
            instance = new DPCManager();
        }
        return instance;
    }

    /**
     * Forgets all decorated days.
     */
    public void clearnDATE_CACHE() {
        decorBG.clear();
        decorT.clear();
    }

    /**
     * The days drawn with DPDecor.drawDecorBG (replaces the previous list).
     */
    public void setDecorBG(List<String> dates) {
        decorBG.clear();
        decorBG.addAll(dates);
    }

    /**
     * The days drawn with DPDecor.drawDecorT (replaces the previous list).
     */
    public void setDecorT(List<String> dates) {
        decorT.clear();
        decorT.addAll(dates);
    }

    void addDecorBG(String date) {
        decorBG.add(date);
    }

    boolean isDecorBG(String date) {
        return decorBG.contains(date);
    }

    boolean isDecorT(String date) {
        return decorT.contains(date);
    }
}
