/*
 * Holds a label, a note, and counts of successes and failures.
 */
package com.belvivex.funball.bean;

public class Tally {
    public String label = "";
    public String note = "";
    public int successCount;
    public int failCount;
}
