package com.alsavo.craftsman.datepicker;

/**
 * How the month grid of DatePicker reacts to taps on days.
 */
public enum DPMode {
    /**
     * A tap selects that day.
     */
    SINGLE,
    /**
     * Days don't react to taps.
     */
    NONE
}
